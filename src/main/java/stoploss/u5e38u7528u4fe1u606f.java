/*
 * Plain record of a stock's reference and position data: company profile, share capital and market
 * value, issue price and listing date, valuation ratios, and the buy, current, highest and sell
 * prices with quantity, profit and stop-loss ratios and a holding flag. Its only logic is
 * toString.
 */
package stoploss;

/**
 * 股票常用信息（买卖价格、发行价格等）
 * 
 */
public class u5e38u7528u4fe1u606f {
	public String 股票名称;
	public String 股票代码;
	public String 所属市场;
	public String 公司名称;
	public String 经营项目;
	public String 所属行业;
	public String 概念分类;
	public String 买入条件;
	public String 备注;
	public float 股票市值;
	public int 股票股本;
	public float 流通市值;
	public int 流通股本;
	public float 发行价格;
	public String 上市日期;
	public float 市净率;
	public float 市盈率;
	public float 买入价格;
	public float 当前价格;
	public float 最高价格;
	public float 卖出价格;
	public int 买入数量;
	public float 盈亏比例;
	public float 止损比例;
	public boolean 是否持有;
	public String 买入时间;
	public String 更新时间;

	/**
	 * Prints each of the fields exactly once, in a fixed order that differs from declaration
	 * order. Lines are joined by CRLF with none after the last, and unset Strings show as null.
	 */
	public String toString() {
		return "股票代码:" + this.股票代码 + "\r\n" + "股票名称:" + this.股票名称
				+ "\r\n" + "上市日期:" + this.上市日期 + "\r\n" + "买入价格:"
				+ this.买入价格 + "\r\n" + "买入数量:" + this.买入数量 + "\r\n"
				+ "买入时间:" + this.买入时间 + "\r\n" + "买入条件:" + this.买入条件
				+ "\r\n" + "公司名称:" + this.公司名称 + "\r\n" + "卖出价格:"
				+ this.卖出价格 + "\r\n" + "发行价格:" + this.发行价格 + "\r\n"
				+ "备注:" + this.备注 + "\r\n" + "市净率:" + this.市净率 + "\r\n"
				+ "市盈率:" + this.市盈率 + "\r\n" + "当前价格:" + this.当前价格
				+ "\r\n" + "所属市场:" + this.所属市场 + "\r\n" + "所属行业:"
				+ this.所属行业 + "\r\n" + "是否持有:" + this.是否持有 + "\r\n"
				+ "更新时间:" + this.更新时间 + "\r\n" + "最高价格:" + this.最高价格
				+ "\r\n" + "概念分类:" + this.概念分类 + "\r\n" + "止损比例:"
				+ this.止损比例 + "\r\n" + "流通市值:" + this.流通市值 + "\r\n"
				+ "流通股本:" + this.流通股本 + "\r\n" + "盈亏比例:" + this.盈亏比例
				+ "\r\n" + "经营项目:" + this.经营项目 + "\r\n" + "股票市值:"
				+ this.股票市值 + "\r\n" + "股票股本:" + this.股票股本;
	};

}
