/*
 * Scrapes company profile pages for stock codes and stores each profile as a row in the 基本信息
 * table, and also syncs market and price data from local text files. 获取一个股票信息 fetches one page,
 * cuts each field out between fixed HTML markers and passes them to 插入一条基本信息. The batch methods
 * read code lists from files and compare them with codes already in the database to choose insert,
 * update or skip. Most failures are logged through fileErr and the loop moves on, so one bad code
 * does not stop a batch.
 */
package valdetra;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import static tool.u5b57u7b26u4e32u5de5u5177.提取所在省份;
import static tool.u6570u636eu5e93u5de5u5177.更新数据库;
import static tool.u6570u636eu5e93u5de5u5177.查询数据库;
import static tool.u6587u4ef6u5904u7406u5de5u5177.读取文本数据;
import static tool.u65e5u5fd7u5de5u5177.fileErr;
import static tool.u7f51u9875u5de5u5177.getHtml;
import static tool.u7f51u9875u5de5u5177.从网页中抽取属性;
import static tool.u7f51u9875u5de5u5177.Html2Text;

//股票基本信息抓取说明：
//抓取来自同花顺
public class u57fau672cu4fe1u606fu6293u53d6 {

	/**
	 * 读取股票信息，并保存到数据库
	 */
	public static String 获取一个股票信息(String 股票代码){
		// The stock code goes straight into the page path, and the page is decoded as GB2312.
		String url = "http://stockpage.10jqka.com.cn/"+股票代码+"/company.html";
		String html = getHtml(url,"GB2312");
		// An empty page means the fetch returned nothing, and the empty result tells 生成所有股票数据 to
		// print the code instead of writing a line.
		if(html.length()==0){
			return "";
		}
		//股票名称
		String 股票名称 = 从网页中抽取属性("<title>","(",html);  
		String 所属行业 = 从网页中抽取属性("所属行业 ：</strong>","</a></td>",html);
		String startGN = "所属概念：</span>";
		String endGN = "</div>";
		// Concepts arrive as separate span elements, so the first opening span is dropped and each
		// later one becomes a 、 separator. Whitespace and the remaining tags are then stripped, so
		// spans A and B become "A、B".
		String 所属概念 = 从网页中抽取属性(startGN, endGN, html).replaceFirst("<span class=\"FC2 pl15\">", "");
		所属概念 = Html2Text(所属概念.replaceAll("<span class=\"FC2 pl15\">", "、").replaceAll("\n", "")
				.replaceAll(" ", "").replaceAll("\t", "")).trim();
		// Stored as 无 when no concept text is left after cleanup.
		所属概念 = 所属概念.length()==0?"无":所属概念;
		String 主营业务 = 从网页中抽取属性("主营业务 ：</strong>","</p></div>",html);
		//注册地址
		String 注册地址 = 从网页中抽取属性("注册地址 ：</strong>","</p></td>",html);
		String 所在省份 = 提取所在省份(Html2Text(注册地址).trim());
		// Single quotes in the long text fields are turned into double quotes.
		String 经营范围 = 从网页中抽取属性("经营范围 ：</strong>","</p></div>",html).replace("'", "\"");
		String 公司背景 = 从网页中抽取属性("公司背景 ：</strong>","</p></div>",html).replace("'", "\"");
		// Removes the 万股 unit so only the number is stored.
		String 总股本 = 从网页中抽取属性("总股本：</strong>","</span>",html).replaceAll("万股", "");
		String 成立日期 = 从网页中抽取属性("成立日期 ：</strong>","</p></td>",html);
		String 上市日期 = 从网页中抽取属性("上市日期 ：</strong>","</p></td>",html);
		String 发行价格 = 从网页中抽取属性("发行价格 ：</strong>","</span></td>",html);
		String 首日开盘价 = 从网页中抽取属性("上市首日开盘价 ：</strong>","</span></td>",html);
		String 概念内容 = 从网页中抽取属性("概念内容：</strong>","</p></div>",html).replace("'", "\"");
		String 曾用名称 = 从网页中抽取属性("公司曾用名 ：</strong>","</p></td>",html); 
		String 所属市场 = 从网页中抽取属性("交 易 所 ：</strong>","</p></td>",html); 
		// Any exchange text that does not start with 深圳, including an empty one, is recorded as
		// SH.
		所属市场 = 所属市场.startsWith("深圳")?"SZ":"SH";
		//写入数据库
		插入一条基本信息(股票代码,股票名称,注册地址,所在省份,所属行业,所属概念,主营业务,经营范围, 公司背景,
				 总股本, 成立日期,  上市日期,  发行价格, 首日开盘价,  概念内容, 曾用名称,所属市场);
		// Tab-separated summary of six fields; the province and the later fields are stored but
		// not returned.
		String 返回数据 = 股票代码+"\t"+股票名称+"\t"+注册地址+"\t"+所属行业+"\t"+所属概念+"\t"+主营业务;
		return 返回数据;
	}
	
	public static void 插入一条基本信息(String 股票代码, String 股票名称, String 注册地址, String 所在省份,
			String 所属行业,  String 所属概念,  String 主营业务,  String 经营范围, String 公司背景,
			 String 总股本, String 成立日期,  String 上市日期,  String 发行价格, String 首日开盘价,  
			 String 概念内容, String 曾用名称,  String 所属市场){
		// Seventeen placeholders are bound in column-list order, so the arguments passed below
		// must keep that same order.
		String sql = "insert into 基本信息(股票代码,股票名称,注册地址,所在省份,所属行业,所属概念,主营业务,经营范围,"
				+ "公司背景,总股本,成立日期,上市日期,发行价格,首日开盘价,概念内容,曾用名称,所属市场)"
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		System.out.println(sql);
		try {
			更新数据库(sql,股票代码,股票名称,注册地址,所在省份,所属行业,所属概念,主营业务,经营范围, 公司背景,
					 总股本, 成立日期,  上市日期,  发行价格, 首日开盘价,  概念内容, 曾用名称,所属市场);
		} catch (Exception e) {
			// A failed insert is only logged, so 获取一个股票信息 still returns its summary line.
			fileErr.error(e, e);
		}
	}

	/**
	 * 爬取所有个股信息
	 * @throws Exception
	 */
	public static void 生成所有股票数据() throws Exception{
		ArrayList<String> hs = 读取文本数据("c:/tmp/s.txt");
		OutputStream os = null;
		BufferedWriter writer = null;
		try {
		    // If the output file cannot be opened, the method returns before fetching anything.
		    os = new FileOutputStream("c:/tmp/s1.txt");
		    writer = new BufferedWriter(new OutputStreamWriter(os,"GBK"));
		} catch (Exception e1) {
			fileErr.error(e1, e1);
			return;
		} 
		
		int n=0;
		for(String line:hs){
			n=n+1;
			try {
				// A one-second pause before each fetch limits requests to about one per second.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				fileErr.error(e, e);
			}
			// On every tenth code the percentage is computed against a fixed 1600 (n=160 prints
			// 10%), and the writer is flushed so partial results reach the file.
			if(n%10==0){
				System.out.println("第"+n+"个"+" 已经完成成:"+(n*100/1600)+"%");
				writer.flush();
			}
			String 股票信息 = 获取一个股票信息(line);
			if(股票信息.length()!=0){
				writer.write(股票信息+"\r\n");
			}else {
				System.out.println(line);
			}
		}
		writer.flush();
		writer.close();
		
	}
	
	/**
	 * 抓取数据库中还没有的股票信息，并保存到数据库
	 * @throws Exception 
	 */
	public static void 抓取所有股票数据() throws Exception{
		ArrayList<String> hs = 读取文本数据("c:/tmp/s.txt");
		String sql = "select 股票代码 from 基本信息";
		// Codes already in 基本信息 go into a set, so only missing codes are fetched. If the query
		// returns null, the set stays empty and every code is fetched.
		ResultSet rs = 查询数据库(sql);
		HashSet<String> hset = new HashSet<String>();
		if(rs!=null){
			try {
				while(rs.next()){
					hset.add(rs.getString("股票代码"));
				}
			} catch (Exception e) {
				fileErr.error(e, e);
			}
		}
		int n=0;
		for(String line:hs){
			n=n+1;
 			if(n%20==0)
				System.out.println(++n);
			try {
				if(!hset.contains(line)){
					获取一个股票信息(line);
				}
			} catch (Exception e) {
				fileErr.error(e, e);
				
			}
		}
		
	}
	 
	/**
	 * 同步股票市场，上证或者深证
	 */
	public static void 确定是否深市(){
		ArrayList<String> hs = 读取文本数据("c:/tmp/szh.txt");
		int count = 0;
		for(String line:hs){
			if(line.startsWith("SZ")){
				count = count + 1;
				// The part before the first colon, with SZ removed, is the code, e.g. "SZ123456:x"
				// gives 123456.
				String sql ="update 基本信息 set 所属市场='SZ' where 股票代码='"+line.split(":")[0].replaceAll("SZ", "")+"'";
				try {
					更新数据库(sql);
				} catch (Exception e) {
					fileErr.error(e, e);
				}
			}
		}
		System.out.println("深圳上市企业数量:"+count);
		
	}
	
	/**
	 * 根据文件中的价格数据初始化实时信息
	 */
	public static void 初始化实时信息(){
		ArrayList<String> hs = 读取文本数据("c:/tmp/xianjia.txt");
		int count = 0;
		String sql = "select 股票代码 from 实时信息";
		ResultSet rs = 查询数据库(sql);
		HashSet<String> hset = new HashSet<String>();
		if(rs!=null){
			try {
				while(rs.next()){
					hset.add(rs.getString("股票代码"));
				}
			} catch (Exception e) {
				fileErr.error(e, e);
			}
		}
		
		for(String line:hs){
			count = count + 1;
			// Each line holds a market-prefixed code, name, current price and previous close,
			// separated by colons.
			String[] infos = line.split(":");
			infos[0] = infos[0].replaceAll("SZ", "").replaceAll("SH", "");
			// Unknown codes get a new row with the market taken from the line prefix; known codes
			// only get their two prices updated.
			if(!hset.contains(infos[0])){
				
				if(line.startsWith("SZ")){
					sql ="insert into 实时信息(股票代码,股票名称,当前价格,昨收盘价,所属市场) "
							+ "values('"+infos[0]+"','"+infos[1]+"','"+infos[2]+"','"+infos[3]+"','SZ')";
				}else {
					sql ="insert into 实时信息(股票代码,股票名称,当前价格,昨收盘价,所属市场) "
							+ "values('"+infos[0]+"','"+infos[1]+"','"+infos[2]+"','"+infos[3]+"','SH')";
				}
				
				try {
					更新数据库(sql);
				} catch (Exception e) {
					fileErr.error(e, e);
				}
			}else {
				sql = "update 实时信息 set 当前价格='"+infos[2]+"',昨收盘价='"+infos[3]+"' "
						+ "where 股票代码='"+infos[0]+"'";
				System.out.println(sql);
				try {
					更新数据库(sql);
				} catch (Exception e) {
					fileErr.error(e, e);
				}
			}
			if(count%100==0)
				System.out.println(count);
		}
		// count includes every line from both markets.
		System.out.println("深圳上市企业数量:"+count);
		
	}
	
	/**
	 * 列出需要更新的股票的实时数据地址
	 * @throws Exception
	 */
	public static void 更新所有股票数据() throws Exception{
		ArrayList<String> hs = 读取文本数据("c:/tmp/s.txt");
		// Maps only codes flagged 更新完成='N' to their market.
		String sql = "select 股票代码,更新完成,所属市场 from 基本信息 where 更新完成='N'";
		ResultSet rs = 查询数据库(sql);
		HashMap<String,String> hsmap = new HashMap<String,String>();
		if(rs!=null){
			try {
				while(rs.next()){
					hsmap.put(rs.getString("股票代码"), rs.getString("所属市场"));
				}
			} catch (Exception e) {
				fileErr.error(e, e);
			}
		}
		int n=0;
		for(String line:hs){
			n=n+1;
 			if(n%20==0)
				System.out.println(++n);
			try {
				if(hsmap.get(line)!=null){//只处理需要更新的股票
					// Prints a quote address built from the market prefix and code; nothing is
					// fetched here.
					System.out.println("http://hq.sinajs.cn/list="+hsmap.get(line)+line);
				}
			} catch (Exception e) {
				fileErr.error(e, e);
				
			}
		}
		
	}
	
	/**
	 * The entry point runs only the crawl for missing codes.
	 */
	public static void main(String[] args)  {
		try {
			抓取所有股票数据();
		} catch (Exception e) {
			fileErr.error(e, e);
		}
	}

}
