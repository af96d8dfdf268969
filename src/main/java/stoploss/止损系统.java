/*
 * Loads the held stocks once and then loops forever. During trading hours it fetches each stock's
 * real-time quote over HTTP and parses the comma-separated fields into a u5b9eu65f6u6570u636e. It
 * pairs that quote with the stored u5e38u7528u4fe1u606f in a 股票信息, sells through an external
 * process when the drop from the recorded high passes the stop ratio, and writes the price, high
 * and profit ratio to 股票池. All database calls share one lazily opened connection plus the static
 * stat and rs fields, so a result set from 查询数据库 stays usable only until the next query or 关闭游标.
 */
package stoploss;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Logger;

import tool.u5b57u7b26u4e32u5de5u5177;
import tool.u7f51u9875u5de5u5177;

/*
止损系统：在工作时间内轮询持有股票的实时数据，
当前价格相对最高价格的跌幅超过止损比例时调用外部程序卖出，
并把当前价格、最高价格和盈亏比例写回股票池。
*/
public class 止损系统 {


	static String url = "jdbc:mysql:///stock";
	static String userName = "root";
	static String password = "";
	/**
	 * Null until the first query or update opens it, then reused by every later call.
	 */
	static Connection con = null;
	/**
	 * stat and rs hold only the most recent query's statement and result set, and 关闭游标 closes
	 * whichever they point to, so a caller must finish with one result set before issuing another
	 * query.
	 */
	static Statement stat = null;
	static ResultSet rs = null;	
	private static final Log log =  LogFactory.getLog(止损系统.class);
	private static Logger fileLog = Logger.getLogger("fileLog");
	private static Logger fileErr = Logger.getLogger("fileErr");
	
	
	//打印基本信息表中的代码和名称，返回持有状态的股票
	public static ArrayList<u5e38u7528u4fe1u606f> 数据库获取股票常用信息(){
		ArrayList<u5e38u7528u4fe1u606f> list = new ArrayList<u5e38u7528u4fe1u606f>();
		// Every row is printed, but only rows whose 是否持有 is true are converted and returned; an
		// empty list makes 启动函数 exit.
		ResultSet resultSet = 查询数据库("select * from 基本信息");
		try {
			while (resultSet.next()) {
				System.out.println(resultSet.getString("股票代码")+":"+resultSet.getString("股票名称"));
				if (resultSet.getBoolean("是否持有")) {
					list.add(转换成常用信息(resultSet));
				}
			}
			// This closes this query's cursor through the shared fields, which still point at it
			// because 转换成常用信息 runs no query.
			关闭游标();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	
	
	
    //初始化数据库链接
	private static void 初始化数据库链接(){
		try {
		// Only the first call connects; if the driver load or the connect fails, the error is
		// logged and con stays null, so the next query or update tries again.
		if (con==null) {			
			Class .forName("com.mysql.jdbc.Driver");					
			con = DriverManager.getConnection(url,userName,password);
		
		}
		}catch(Exception e) {
			fileErr.error(e, e);	
		}
	}
	//查询数据库
	public static ResultSet 查询数据库(String sql) {
		if (con==null) {初始化数据库链接();}	
		try {
			stat = con.createStatement();
			// The statement is left open because the returned result set depends on it. On failure
			// the error is logged and whatever rs last held is returned, which is null before any
			// successful query.
			rs = stat.executeQuery(sql);
		}catch(Exception e) {
			fileErr.error(e, e);
		}
		return rs;
	}
	
	
	//更新数据库(删除或插入)
	public static void 更新数据库(String sql) {
		if (con==null) {初始化数据库链接();}	
		try {
			stat = con.createStatement();
			stat.executeUpdate(sql);
			// No result set is kept here, so the statement is closed at once; failures are only
			// logged, and callers cannot tell whether a row changed.
			stat.close();
		}catch(Exception e) {
			fileErr.error(e, e);
		}
	}
	
	//关闭游标
	public static void 关闭游标() {
		try {
			// The null checks allow this to be called before any query has run.
			if (rs!=null) {rs.close();}
			if (stat!=null) {stat.close();}		
		}catch(SQLException e) {
			fileErr.error(e, e);
		}
	}
	
    //得到实时数据
	public static u5b9eu65f6u6570u636e 获取股票实时数据(String 股票代码){
		u5b9eu65f6u6570u636e 实时数据实例 = null;
		String url = "http://hq.sinajs.cn/list="+股票代码;
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
		try {
			InputStream is = httpConnection.getInputStream();
			byte[] b = u5b57u7b26u4e32u5de5u5177.getBytes(is);
			String info = new String(b, "GBK");
			// Keeps the text after the first double quote and drops the last three characters; an
			// empty payload yields a null result.
			info = info.substring(info.indexOf("\"")+1, info.length()-3);
			String [] infos = info.split(",");
			// After this check, 转换成实时数据 still needs at least 32 fields or it throws.
			if (info.length()> 0 && infos.length > 1) {
				实时数据实例 = 转换成实时数据(infos);
				// The market is sh if the code contains sh anywhere, and sz for every other code.
				if (股票代码.indexOf("sh")!= -1) {
					实时数据实例.所属市场 = "sh";
				}else {
					实时数据实例.所属市场 = "sz";
				}
			}
		}catch(IOException e) {
			fileErr.error(e, e);
		}	
		return 实时数据实例;
	}
	
	
	//将对象转换成常用信息
	public static u5e38u7528u4fe1u606f 转换成常用信息(ResultSet rs){
		u5e38u7528u4fe1u606f 常用信息实例 = null;
		// A null result set yields null, and a read failure is logged and returns the partly
		// filled object.
		if (rs!= null) {
			常用信息实例 = new u5e38u7528u4fe1u606f();
			try {
				常用信息实例.上市日期 = rs.getString("上市日期");
				常用信息实例.买入价格 = rs.getFloat("买入价格");
				常用信息实例.买入数量 = rs.getInt("买入数量");
				常用信息实例.买入时间 = rs.getString("买入时间");
				常用信息实例.买入条件 = rs.getString("买入条件");
				常用信息实例.公司名称 = rs.getString("公司名称");
				常用信息实例.卖出价格 = rs.getFloat("卖出价格");	
				常用信息实例.发行价格 = rs.getFloat("发行价格");
				常用信息实例.备注 = rs.getString("备注");
				常用信息实例.市净率 = rs.getFloat("市净率");		
				常用信息实例.市盈率 = rs.getFloat("市盈率");	
				常用信息实例.当前价格 = rs.getFloat("当前价格");	
				常用信息实例.所属市场 = rs.getString("所属市场");	
				常用信息实例.所属行业 = rs.getString("所属行业");	
				常用信息实例.是否持有 = rs.getBoolean("是否持有");
				常用信息实例.更新时间 = rs.getString("更新时间");
				常用信息实例.最高价格 = rs.getFloat("最高价格");	
				常用信息实例.概念分类 = rs.getString("概念分类");				
				常用信息实例.止损比例 = rs.getFloat("止损比例");		
				常用信息实例.流通市值 = rs.getFloat("流通市值");	
				常用信息实例.流通股本 = rs.getInt("流通股本");	
				常用信息实例.盈亏比例 = rs.getFloat("盈亏比例");	
				常用信息实例.经营项目 = rs.getString("经营项目");				
				常用信息实例.股票代码 = rs.getString("股票代码");
				常用信息实例.股票名称 = rs.getString("股票名称");					
				常用信息实例.股票市值 = rs.getFloat("股票市值");				
				常用信息实例.股票股本 = rs.getInt("股票股本");				
			}catch(SQLException e) {				
				fileErr.error(e, e);
			}			
		}	
		return 常用信息实例;
	}	
	
	//将字符转换成对象
	public static u5b9eu65f6u6570u636e 转换成实时数据(String []infos){
		// Fields are read by position, and any missing index or non-numeric field throws out of
		// this method. Indexes 6 and 7 set 买一价格 and 卖一价格, and indexes 11 and 21 later overwrite
		// them.
		u5b9eu65f6u6570u636e 实时数据实例 = new u5b9eu65f6u6570u636e();
		实时数据实例.股票名称 = infos[0];
		实时数据实例.今开盘价 = Float.parseFloat(infos[1]);
		实时数据实例.昨收盘价 = Float.parseFloat(infos[2]);	
		实时数据实例.当前价格 = Float.parseFloat(infos[3]);	
		实时数据实例.今最高价 = Float.parseFloat(infos[4]);
		实时数据实例.今最低价 = Float.parseFloat(infos[5]);	
		实时数据实例.买一价格 = Float.parseFloat(infos[6]);	
		实时数据实例.卖一价格 = Float.parseFloat(infos[7]);	
		实时数据实例.成交股数 = Integer.parseInt(infos[8]);
		实时数据实例.成交金额 = Float.parseFloat(infos[9]);	
		实时数据实例.买一数量 = Integer.parseInt(infos[10]);	
		实时数据实例.买一价格 = Float.parseFloat(infos[11]);	
		实时数据实例.买二数量 = Integer.parseInt(infos[12]);
		实时数据实例.买二价格 = Float.parseFloat(infos[13]);	
		实时数据实例.买三数量 = Integer.parseInt(infos[14]);	
		实时数据实例.买三价格 = Float.parseFloat(infos[15]);	
		实时数据实例.买四数量 = Integer.parseInt(infos[16]);
		实时数据实例.买四价格 = Float.parseFloat(infos[17]);	
		实时数据实例.买五数量 = Integer.parseInt(infos[18]);			
		实时数据实例.买五价格 = Float.parseFloat(infos[19]);	
		实时数据实例.卖一数量 = Integer.parseInt(infos[20]);	
		实时数据实例.卖一价格 = Float.parseFloat(infos[21]);	
		实时数据实例.卖二数量 = Integer.parseInt(infos[22]);
		实时数据实例.卖二价格 = Float.parseFloat(infos[23]);	
		实时数据实例.卖三数量 = Integer.parseInt(infos[24]);	
		实时数据实例.卖三价格 = Float.parseFloat(infos[25]);	
		实时数据实例.卖四数量 = Integer.parseInt(infos[26]);
		实时数据实例.卖四价格 = Float.parseFloat(infos[27]);	
		实时数据实例.卖五数量 = Integer.parseInt(infos[28]);	
		实时数据实例.卖五价格 = Float.parseFloat(infos[29]);	
		// 满足止损条件 compares this date string with the first ten characters of 买入时间.
		实时数据实例.当前日期 = infos[30];
		实时数据实例.当前时间 = infos[31];
		return 实时数据实例;
	}
	
	//获得多个股票数据
	public static ArrayList<u5b9eu65f6u6570u636e> 获取多个股票实时数据(String 股票代码集合){
		ArrayList<u5b9eu65f6u6570u636e> list = new ArrayList<u5b9eu65f6u6570u636e>();
		String url = "http://hq.sinajs.cn/list="+股票代码集合;
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
		try {
			InputStream is = httpConnection.getInputStream();
			byte[] b = u5b57u7b26u4e32u5de5u5177.getBytes(is);
			String info = new String(b, "GBK");
			// Drops the last two characters and splits on semicolons, one piece per stock. Any
			// failure is logged and returns the stocks parsed so far, and 所属市场 is not set on these
			// objects.
			String [] infos = info.substring(0, info.length()-2).split(";");
			for (int i=0;i<infos.length;i++) {
				list.add(转换成实时数据(infos[i].substring(infos[i].indexOf("\"")+1, infos[i].length()-1).split(",")));
			}
			return list;
		}catch(Exception e) {
			fileErr.error(e, e);
		}		
		return list;
	}	
	
	//判断是否满足止损条件
	public static boolean 满足止损条件(股票信息 股票信息实例){
		// A stock is never sold on its buy date, and this check holds only if both dates use the
		// same text format.
		if (股票信息实例.实时数据实例 !=null && !股票信息实例.实时数据实例.当前日期.equals(股票信息实例.常用信息实例.买入时间.substring(0, 10))) {
			// Prices of 0.1 or less count as no trading data; the price must also be below the
			// recorded high, which keeps the rate positive.
			if (股票信息实例.实时数据实例.今最高价 >0.1 && 股票信息实例.实时数据实例.当前价格>0.1 && 股票信息实例.实时数据实例.当前价格<股票信息实例.常用信息实例.最高价格) {
				//最高价格跌幅 = （最高价格-当前价格）/最高价格
				float rate = (股票信息实例.常用信息实例.最高价格-股票信息实例.实时数据实例.当前价格)/股票信息实例.常用信息实例.最高价格;
				// The comparison is strict. For example, high 20 and price 18 give a rate of 0.1,
				// which sells at a 止损比例 of 0.08 but not at 0.1.
				if (rate>股票信息实例.常用信息实例.止损比例) {
					return true;
				}
			}
		}
		return false;
	}
	//判断是否满足更新条件
	public static boolean 满足更新条件(股票信息 股票信息实例){
		// Only the quote's prices are checked, so a null 实时数据实例 throws here, and the caller's
		// catch logs it.
		if (股票信息实例!=null && 股票信息实例.实时数据实例.今最高价 >0.1 && 股票信息实例.实时数据实例.当前价格 >0.1) {
			return true;
		}
		else {
			return false;
		}
	}
	
	//出售股票
	public static boolean 卖出股票(股票信息 股票信息实例){
		boolean result = true;
		fileLog.info("\""+股票信息实例.常用信息实例.股票名称+"\"进行卖出操作");
		Runtime r=Runtime.getRuntime();
		Process p =null;
		try{
			//调用外部交易程序，以买二价格卖出全部买入数量
			p = r.exec(new String[] {
					System.getenv("workpath")+"/vbs/证券交易系统8.exe",
					股票信息实例.常用信息实例.股票代码,
					String.valueOf(股票信息实例.实时数据实例.买二价格),
					String.valueOf(股票信息实例.常用信息实例.买入数量),
					股票信息实例.实时数据实例.股票名称});
			// Blocks until the external program exits; a non-zero exit code means the sale failed.
			result = p.waitFor() == 0;
		}catch (Exception e) {
			log.error(e,e);
			fileErr.error(e, e);
			result = false;
		}finally {
			// The process is destroyed whether waitFor returned or threw.
			if (p!=null) {
				p.destroy();
			}
		}	
		// Runs even if the sale failed, but 是否持有 becomes false only after a sale. Example:
		// bought at 10, now 11, gives 0.1. A buy price of 0 gives an infinite or NaN ratio.
		float 盈亏比例 = (股票信息实例.实时数据实例.当前价格-股票信息实例.常用信息实例.买入价格)/股票信息实例.常用信息实例.买入价格;
		股票信息实例.常用信息实例.当前价格 = 股票信息实例.实时数据实例.当前价格;
		// 最高价格 is written back as stored, because only 更新股票 raises it.
		String updateSql = "update 股票池 set 当前价格='"+股票信息实例.常用信息实例.当前价格+"',最高价格='"+股票信息实例.常用信息实例.最高价格+"',盈亏比例='"+盈亏比例+"',是否持有="+!result+" where 股票代码='"+股票信息实例.常用信息实例.股票代码+"'";
		更新数据库(updateSql);
		return result;
	}
	
	//更新股票
	public static boolean 更新股票(股票信息 股票信息实例){
		boolean result = true;
		// The high only rises, and it lives on the list entry across passes. For example, a stored
		// high of 12 becomes 12.5 at a price of 12.5 and stays 12 at a price of 11.
		if (股票信息实例.常用信息实例.最高价格 < 股票信息实例.实时数据实例.当前价格) {
			股票信息实例.常用信息实例.最高价格 = 股票信息实例.实时数据实例.当前价格;
		}
		float 盈亏比例 = (股票信息实例.实时数据实例.当前价格-股票信息实例.常用信息实例.买入价格)/股票信息实例.常用信息实例.买入价格;
		股票信息实例.常用信息实例.当前价格 = 股票信息实例.实时数据实例.当前价格;
		String updateSql = "update 股票池 set 当前价格='"+股票信息实例.常用信息实例.当前价格+"',最高价格='"+股票信息实例.常用信息实例.最高价格+"',盈亏比例='"+盈亏比例+"' where 股票代码='"+股票信息实例.常用信息实例.股票代码+"'";
		更新数据库(updateSql);
		// The ratio is rounded to hundredths of a percent for printing. For example, 0.1234 gives
		// yk 1234, printed as 12.34%.
		float yk = Math.round(盈亏比例*10000);
		StringBuffer 打印语句 = new StringBuffer();
		打印语句.append(""+股票信息实例.常用信息实例.股票名称+" ");
		打印语句.append("入:"+股票信息实例.常用信息实例.买入价格+" ");
		打印语句.append("现:"+股票信息实例.实时数据实例.当前价格+" ");
		打印语句.append("高:"+股票信息实例.常用信息实例.最高价格+" ");
		打印语句.append("数:"+股票信息实例.常用信息实例.买入数量+" ");
		// Names shorter than four characters get one extra space, and a ratio of exactly 0 is
		// printed as a loss. The amount is the buy price times the quantity times the ratio, for
		// example 10 × 100 × 0.5 = 500.
		打印语句.append((股票信息实例.常用信息实例.股票名称.length()<4?" ":"")+ (盈亏比例>0? ("盈:"+yk/100+"%"):("亏"+yk/100+"%") )+" 额:"+股票信息实例.常用信息实例.买入价格*股票信息实例.常用信息实例.买入数量*盈亏比例+"");
		fileLog.info(打印语句);
		return result;		
	}	

	//休眠n秒
	public static void 休眠秒数(int n) {
		try {
			// An interrupt ends the sleep early and is ignored.
			Thread.sleep(n*1000);
		}catch(Exception e) {
			
		}
	}
	
	//判断是否满足时间条件
	public static 	boolean 满足工作时间条件(){
		boolean 时间判断标志 = true;
		// The hour and minute come from two separate clock reads in the default time zone.
		int hour = Integer.valueOf(new SimpleDateFormat("HH").format(new Date()));
		int mm = Integer.valueOf(new SimpleDateFormat("mm").format(new Date()));	
		// Before 9:00 or from 15:00 on, the process exits instead of returning, so the one-minute
		// wait in 启动函数 is only reached in the morning gap and at lunch.
		if (hour<9 || hour>=15) {
			退出系统("不是上班时间，系统退出。");
			时间判断标志 = false;
		}
		//9:30之前、11:30之后的午休时段不工作
		if ((hour == 9 && mm<30) || (hour == 11 && mm>30) || (hour == 12)) {
			 时间判断标志 = false;
		}
		return 时间判断标志;
	}
	
	//访问网页测试网络情况
	public static void 测试() {
		// Fetches a fixed page and prints it in the platform default charset; any failure is
		// dropped silently.
		String url = "http://www.shdjt.com/";
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
		try {
			InputStream is = httpConnection.getInputStream();
			byte[] b = u5b57u7b26u4e32u5de5u5177.getBytes(is);
			String info = new String(b);
			System.out.println(info);
		}catch(Exception e) {
		}
	}
	
	//退出程序
	public static void 退出系统(String 退出原因) {
		fileLog.info("退出:"+退出原因);
		// Waits five seconds first, and the exit code is 0 for every reason.
		休眠秒数(5);
		System.exit(0);		
	}
	//启动函数
	public static void 启动函数(String[] args) {
		// The list is loaded once, so later changes to 基本信息 are not seen.
		ArrayList<u5e38u7528u4fe1u606f> 常用信息列表 = 数据库获取股票常用信息();
		if (常用信息列表.size()==0) {
			退出系统("股票池没有持有状态股票...");
		}

		boolean timeFlag = true;//判断是否满足系统运行的时间		
		// This loop never ends on its own; only 退出系统 stops the process.
		while (true) {
			//判断是否满足工作时间
			timeFlag = 止损系统.满足工作时间条件();
			while (timeFlag) {
				// The check is repeated each pass, but a pass still runs after the flag turns
				// false, and the loop ends after that pass.
				timeFlag = 止损系统.满足工作时间条件();
				ArrayList<u5e38u7528u4fe1u606f> 要删除的常用信息列表 = new ArrayList<u5e38u7528u4fe1u606f>();			
				for (u5e38u7528u4fe1u606f 常用信息实例:常用信息列表) {
					try {	
						股票信息 股票信息实例 = new 股票信息();		
						股票信息实例.常用信息实例 = 常用信息实例;
						股票信息实例.实时数据实例 = 止损系统.获取股票实时数据(常用信息实例.所属市场+常用信息实例.股票代码);
						// Because of the short circuit, a sale is tried only when the stop
						// condition holds; after a failed sale the stock stays listed for the next
						// pass.
						if (满足止损条件(股票信息实例) && 止损系统.卖出股票(股票信息实例)) {
							要删除的常用信息列表.add(常用信息实例);
						}				
						if (满足更新条件(股票信息实例)) {
							止损系统.更新股票(股票信息实例);
						}						
					}catch (Exception e) {
						fileErr.error(e, e);
					}
				}
				// Removal waits until after the loop, because removing inside the for-each would
				// throw ConcurrentModificationException.
				for (u5e38u7528u4fe1u606f 常用信息实例:要删除的常用信息列表) {
					常用信息列表.remove(常用信息实例);
				}
				// Each stock is quoted about once every five seconds plus the request time.
				休眠秒数(5);
			}	
			//休眠1分钟
			fileLog.info("不是工作时间，休眠1分钟...");
			休眠秒数(60);
		}	
	}
	
	
	public static void main(String[] args) {
		// Fetches one quote and prints its bid fields; 启动函数 is not called.
		u5b9eu65f6u6570u636e 实时数据实例 = 获取股票实时数据("sh601006");
		System.out.println(实时数据实例.买一价格);
		System.out.println(实时数据实例.买一数量);
		

	}
	

}
