/*
 * Holds one real-time quote snapshot for a stock as public fields: identity, the day's open,
 * previous close, current, high and low prices, five bid and five ask levels each with price and
 * quantity, date, time, volume and turnover. toString renders these as label:value lines, while
 * main sets none of them and only launches an external program.
 */
package stoploss;

/**
 * 实时股票数据
 * 
 */
public class u5b9eu65f6u6570u636e {
	/**
	 * 股票名称
	 */
	public String 股票名称;
	/**
	 * 股票代码
	 */
	public String 股票代码;
	/**
	 * 所属市场
	 */
	public String 所属市场;
	/**
	 * 今开盘价
	 */
	public float 今开盘价;
	/**
	 * 昨收盘价
	 */
	public float 昨收盘价;
	/**
	 * 当前价格
	 */
	public float 当前价格;
	/**
	 * 今最高价
	 */
	public float 今最高价;
	/**
	 * 今最低价
	 */
	public float 今最低价;
	/**
	 * 买一价格 (报价)
	 */
	public float 买一价格;
	/**
	 * 买二价格(报价)
	 */
	public float 买二价格;
	/**
	 * 买三价格 (报价)
	 */
	public float 买三价格;
	/**
	 * 买四价格 (报价)
	 */
	public float 买四价格;
	/**
	 * 买五价格 (报价)
	 */
	public float 买五价格;
	/**
	 * 买一数量 (报价)
	 */
	public int 买一数量;
	/**
	 * 买二数量 (报价)
	 */
	public int 买二数量;
	/**
	 * 买三数量 (报价)
	 */
	public int 买三数量;
	/**
	 * 买四数量 (报价)
	 */
	public int 买四数量;
	/**
	 * 买五数量 (报价)
	 */
	public int 买五数量;
	/**
	 * 卖一价格 (报价)
	 */
	public float 卖一价格;
	/**
	 * 卖二价格 (报价)
	 */
	public float 卖二价格;
	/**
	 * 卖三价格 (报价)
	 */
	public float 卖三价格;
	/**
	 * 卖四价格 (报价)
	 */
	public float 卖四价格;
	/**
	 * 卖五价格 (报价)
	 */
	public float 卖五价格;
	/**
	 * 卖一数量 (报价)
	 */
	public int 卖一数量;
	/**
	 * 卖二数量 (报价)
	 */
	public int 卖二数量;
	/**
	 * 卖三数量 (报价)
	 */
	public int 卖三数量;
	/**
	 * 卖四数量 (报价)
	 */
	public int 卖四数量;
	/**
	 * 卖五数量 (报价)
	 */
	public int 卖五数量;
	/**
	 * 当前日期
	 */
	public String 当前日期;
	/**
	 * 当前时间
	 */
	public String 当前时间;
	/**
	 * 成交股数
	 */
	public int 成交股数;
	/**
	 * 成交金额
	 */
	public float 成交金额;

	/**
	 * Creates an instance only to reach the private launcher; no quote field is set or read on
	 * this path.
	 */
	public static void main(String[] args) {
		u5b9eu65f6u6570u636e rtd = new u5b9eu65f6u6570u636e();
		rtd.startupQQ();

	}

	public String toString() {

		// Builds a summary block (name, open, previous close, current, high, low, top bid and ask
		// prices, volume, turnover), then bid levels one to five and ask levels one to five as
		// quantity then price, then date and time. Every line but the last ends in CRLF, and unset
		// fields print as null, 0 or 0.0.
		String info = "股票名称:" + this.股票名称 + "\r\n" + "今开盘价:" + this.今开盘价
				+ "\r\n" + "昨收盘价:" + this.昨收盘价 + "\r\n" + "当前价格:"
				+ this.当前价格 + "\r\n" + "今最高价:" + this.今最高价 + "\r\n"
				+ "今最低价:" + this.今最低价 + "\r\n" + "买一价格:" + this.买一价格
				+ "\r\n" + "卖一价格:" + this.卖一价格 + "\r\n" + "成交股数:"
				+ this.成交股数 + "\r\n" + "成交金额:" + this.成交金额 + "\r\n"
				+ "买一数量:" + this.买一数量 + "\r\n" + "买一价格:" + this.买一价格
				+ "\r\n" + "买二数量:" + this.买二数量 + "\r\n" + "买二价格:"
				+ this.买二价格 + "\r\n" + "买三数量:" + this.买三数量 + "\r\n"
				+ "买三价格:" + this.买三价格 + "\r\n" + "买四数量:" + this.买四数量
				+ "\r\n" + "买四价铬:" + this.买四价格 + "\r\n" + "买五数量:"
				+ this.买五数量 + "\r\n" + "买五价格:" + this.买五价格 + "\r\n"
				+ "卖一数量:" + this.卖一数量 + "\r\n" + "卖一价格:" + this.卖一价格
				+ "\r\n" + "卖二数量:" + this.卖二数量 + "\r\n" + "卖二价格:"
				+ this.卖二价格 + "\r\n" + "卖三数量:" + this.卖三数量 + "\r\n"
				+ "卖三价格:" + this.卖三价格 + "\r\n" + "卖四数量:" + this.卖四数量
				+ "\r\n" + "卖四价格:" + this.卖四价格 + "\r\n" + "卖五数量:"
				+ this.卖五数量 + "\r\n" + "卖五价格:" + this.卖五价格 + "\r\n"
				+ "当前日期:" + this.当前日期 + "\r\n" + "当前时间:" + this.当前时间;

		return info;

	}

	private void startupQQ() {
		try {
			// Starts a program at a fixed Windows path; if the file is missing, the IOException
			// goes to the outer catch and is only printed.
			Process p = Runtime.getRuntime().exec(
					"C:\\Program Files\\Tencent\\QQ2009\\Bin\\qq.exe");
			try {
				p.waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// If waitFor was interrupted, the process may still be running, so exitValue can throw
			// IllegalThreadStateException, which the outer catch prints.
			System.out.println("return code:" + p.exitValue());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
