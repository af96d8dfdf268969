/*
 * Manual test routines for the stock-data tool: they fetch a live quote and print its five-level
 * order book, time file reading and loading, run a paced fetch loop, list circulating shares from
 * shared in-memory maps, and build a custom-board .blk file. Several set or read static state in
 * other classes, such as the loader's warning flags, so the call order inside each routine
 * matters. main runs the multithreaded fetch test four times with five-second pauses.
 */
package tool;

import valdetra.u5b9eu65f6u6570u636eu6293u53d6;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import lorribex.u5185u5b58u6570u636e;
import lorribex.u6570u636eu52a0u8f7d;

public class u6d4bu8bd5u5de5u5177 {
	
	public static void 测试数据实效() {
		String str = u5b9eu65f6u6570u636eu6293u53d6.从新浪抓取实时数据("sh601002");
		// The quote is one comma-separated record: fields 10 and 11 are total volume and amount,
		// even fields 12 to 30 are level volumes, and the odd fields after them are the matching
		// prices.
		String[] line = str.split(",");
		// 买卖盘五档
		System.out.println("卖五    "+line[31]+"    "+Integer.valueOf(line[30])/100);
		System.out.println("卖四    "+line[29]+"    "+Integer.valueOf(line[28])/100);
		System.out.println("卖三    "+line[27]+"    "+Integer.valueOf(line[26])/100);
		System.out.println("卖二    "+line[25]+"    "+Integer.valueOf(line[24])/100);
		System.out.println("卖一    "+line[23]+"    "+Integer.valueOf(line[22])/100);
		System.out.println("-------------------------");
		System.out.println("买一    "+line[13]+"    "+Integer.valueOf(line[12])/100);
		System.out.println("买二    "+line[15]+"    "+Integer.valueOf(line[14])/100);
		System.out.println("买三    "+line[17]+"    "+Integer.valueOf(line[16])/100);
		System.out.println("买四    "+line[19]+"    "+Integer.valueOf(line[18])/100);
		System.out.println("买五    "+line[21]+"    "+Integer.valueOf(line[20])/100);
		System.out.println("-------------------------");
		// 成交量金额
		System.out.println("成交    "+line[11]+"    "+Integer.valueOf(line[10])/100);
		System.out.println("-------------------------");
		// 均价
		float 均价 = u5b57u7b26u4e32u5de5u5177.保留两位(Float.valueOf(line[11])/Integer.valueOf(line[10]));
		System.out.println("均价:"+均价);
	}
	
	public static void 日志处理测试(){
		try{
			String 属性名 = "rrr";
			u65e5u5fd7u5de5u5177.fileLog.info("测试消息打印");
			// Integer.getInteger reads a system property. With no property named rrr it returns
			// null, so intValue throws NullPointerException and the catch exercises the error log.
			Integer.getInteger(属性名).intValue();
		} catch(Exception e){
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		}
	}
	
	/***
	 * 文件随机读取
	 */
	public static void 随机读取测试() {
		try(RandomAccessFile randomAccessFile = new RandomAccessFile(new File(u914du7f6eu6587u4ef6.storePath + "2012-06-01.txt"), "r")){
			// 从第8个字节开始读取
			randomAccessFile.seek(8);
			String buf = randomAccessFile.readLine();
			System.out.println(buf);
		}catch (Exception  e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 文件加载测试
	 */
	public static void 加载文本测试(){
		long 开始时间 = u65f6u95f4u5de5u5177.获得现在时间();
		try (InputStream in = new FileInputStream(u914du7f6eu6587u4ef6.storePath + "2012-06-01.txt")) {
			// Lines are decoded as GBK and each line containing 14:49 is printed. The timing sits
			// outside the try, so elapsed time is reported even when reading fails.
			BufferedReader br = new BufferedReader(new InputStreamReader(in,"GBK"));
			String line = br.readLine();
			while(line!=null){
				if(line.indexOf("14:49")!=-1){
					System.out.println(line);
				}
				line = br.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println("使用时间"+u65f6u95f4u5de5u5177.耗时毫秒(开始时间, 结束时间));
	}
	
	public static void 数据加载测试() {
		String 预警信息 = "股票名称\t股票代码\t时间\t现价白线\t均价黄线\t分钟成交量";
		System.out.println(预警信息);	
		
		long 开始时间 = u65f6u95f4u5de5u5177.获得现在时间();
		// Both flags are static state on the loader and must be set before 从文件加载数据 so that the
		// load runs with warnings enabled and printed.
		u6570u636eu52a0u8f7d.是否预警 = true;
		u6570u636eu52a0u8f7d.是否打印预警 = true;
		u6570u636eu52a0u8f7d.从文件加载数据(u914du7f6eu6587u4ef6.storePath + "2012-07-03.txt");
		long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println("加载数据使用时间"+u65f6u95f4u5de5u5177.耗时毫秒(开始时间, 结束时间));
	}
	
	public static void 上线测试(String[] args) {
		
		// Each round is paced to at least 12 seconds: a fetch taking 4500 ms is followed by a 7500
		// ms sleep, and one over 12000 ms starts the next round at once.
		for(int 总数=0;总数<10;总数++){
			long 起始时间 = u65f6u95f4u5de5u5177.获得现在时间();
			String 抓取开始 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
			int 总记录数 = u5b9eu65f6u6570u636eu6293u53d6.处理分时数据();
			long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
			String 抓取结束 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
			u65e5u5fd7u5de5u5177.fileLog.info("总数:"+总记录数+"\t起始:"+抓取开始+"\t结束:"+抓取结束+"\t用时:"+u65f6u95f4u5de5u5177.耗时毫秒(起始时间, 结束时间));	
			
			//不足12秒 等待直至12秒
			if(u65f6u95f4u5de5u5177.耗时毫秒(起始时间, 结束时间) < 12000){
				u65f6u95f4u5de5u5177.休眠毫秒数(12000 - u65f6u95f4u5de5u5177.耗时毫秒(起始时间, 结束时间));
			}
		}
		
	}
	
	
	public static void 数据抓取测试() {
		long 开始时间 = u65f6u95f4u5de5u5177.获得现在时间();
		// Prints whatever 多线程抓分时数据 returns, then the milliseconds spent in that call.
		System.out.println(u5b9eu65f6u6570u636eu6293u53d6.多线程抓分时数据()); 
		long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println(u65f6u95f4u5de5u5177.耗时毫秒(开始时间, 结束时间));
	}
	
	
	public static void 加载流通盘测试() {
		u6570u636eu52a0u8f7d.加载流通盘和名称(u914du7f6eu6587u4ef6.storePath + "codelist.txt");
		// Both maps are shared static state filled by the call above. Each key of the share map is
		// looked up in the name map.
		for(String key : u5185u5b58u6570u636e.流通盘.keySet()){
			System.out.println(key  + ":" + u5185u5b58u6570u636e.流通盘.get(key)  + ":" +u5185u5b58u6570u636e.股票名称集合.get(key));
		}
		
	}
	
	public static void 写文件(String fileName) throws Exception {
		// Creates or truncates the file and writes only this fixed header, so it must run before
		// any 添加股票 append.
		OutputStream os = new FileOutputStream(fileName);
		byte[] headMsg = {  0x78, 0x03, 0x00, 0x00, 0x00, 0x11/*1*/ ,0x31 ,0x41 ,0x30 ,0x30 ,0x30 ,0x31 ,0x00 ,0x12/*2*/ ,0x33 ,0x39 ,0x39 ,0x30 ,0x30 ,0x35 ,0x00 ,0x12/*2*/ ,0x33 ,0x39 ,0x39 ,0x30 ,0x30 ,0x36 };//头
		os.write(headMsg);
		os.close();
	}
	
	public static void 添加股票(String code) throws Exception{
		String fileName = u914du7f6eu6587u4ef6.storePath+"自选板块.blk";
		OutputStream os = new FileOutputStream(fileName,true);
		byte[] 创业板 = {0x0d,0x12/*2*/};
		byte[] 中小板 = {0x06,0x12/*2*/};//头
		byte[] 上证主板 = {0x01,0x11/*1*/};//头
		byte[] 深证主板 = {0x01,0x12/*2*/};//头
		
		// Prefix rules are checked in order: 3 selects 创业板, 6 selects 上证主板, 002 selects 中小板, and
		// anything else, e.g. 000001, selects 深证主板.
		if(code.startsWith("3")){
			os.write(创业板);
		}else if(code.startsWith("6")){
			os.write(上证主板);
		}else if(code.startsWith("002")){
			os.write(中小板);
		}else{
			os.write(深证主板);
		}
		
		// The code bytes follow the prefix with no separator, encoded with the platform default
		// charset.
		byte[] codeB = code.getBytes();
		os.write(codeB);
		os.close();
	}
	
	public static void 生成自选板块(){
		try{
			// Writes the header first, then appends each listed code in order, with one open and
			// close per code.
			写文件(u914du7f6eu6587u4ef6.storePath+"自选板块.blk");
			
			String 自选股列表文件名 = u914du7f6eu6587u4ef6.storePath+"自选股.txt";
			ArrayList<String> 自选股集合 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(自选股列表文件名);
			System.out.println(自选股集合.size());
			
			for(String code : 自选股集合){
				添加股票(code);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * @param startPos 开始读取的位置
	 * @param size 大小
	 * @return 读取到的字节
	 * @throws Exception
	 */
	public static byte[] 读部分文件(int startPos, int size) throws Exception {
		String fileName = "";
		InputStream is = new FileInputStream(fileName);
		byte[] b = new byte[size];
		System.out.println(startPos+":"+size);
		is.skip(startPos);
		is.read(b);
		return b;
	}
	
	public static String byte2String(byte[] b){
		// Decodes with the platform default charset.
		return new String(b);
	}
	
	
	public static void 请求超时测试() {
		String addr = "http://hq.sinajs.cn/list=sh601006,sh600000";
		addr = "http://192.168.0.111/";
		// These JDK properties give the built-in HTTP handler 1000 ms connect and read timeouts;
		// they are set before the connection is obtained.
		System.setProperty("sun.net.client.defaultConnectTimeout", "1000");
		System.setProperty("sun.net.client.defaultReadTimeout", "1000"); 
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(addr);
	    String rtn = "";
	    try (InputStream in = httpConnection.getInputStream()) {
			BufferedReader br = new BufferedReader(new InputStreamReader(in,"GBK"));
			String data = br.readLine();
			while(data!=null){
				rtn += data + "\r\n";
				data = br.readLine();
			}
			
			// Turns each response line into comma fields, e.g. var hq_str_sh601006="a,b"; becomes
			// sh,601006,a,b.
			rtn = rtn.replace("sh", "sh,").replace("sz", "sz,").replace("var hq_str_", "").replace("=\"", ",").replace("\";", "");
			System.out.println(rtn);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	public static void main(String[] args) {
		
		
		// Four runs with a five-second pause after each; an interrupted sleep is ignored and the
		// loop goes on.
		for(int i =0;i<4;i++){
			数据抓取测试();
			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}
		}
		
	}
}
