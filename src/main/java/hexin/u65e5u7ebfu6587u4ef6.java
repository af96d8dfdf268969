/*
 * Decodes day and minute history files into text, reopening the file through 读部分文件 for every field
 * and turning the bytes into ints with bytesToInt. The header gives the record count at offset 6,
 * the first record's offset at 10 and the column count at 14. Each record is a date word followed
 * by 4-byte columns, and GetValue decodes the first six of them. Read converts a whole file;
 * 读取一个股票最近一天数据 jumps near the end and scans forward for one date, and 读取批量股票最近一天数据 repeats that
 * per code, falling back on 代码现价.
 */
package hexin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

/**
 * 同花顺的日线数据处理类
 */

public class u65e5u7ebfu6587u4ef6 {

	public static final String shDayPath= "D:/同花顺软件/同花顺/history/shase/day/";
	public static final String szDayPath= "D:/同花顺软件/同花顺/history/sznse/day/";

	/**
	 * Shared static code-to-price map that 测试运行 fills and 读取批量股票最近一天数据 reads for codes with no
	 * matching record; entries persist between calls.
	 */
	public static HashMap<String,String> 代码现价 = new HashMap<String,String>();	//临时的数据

	/**
	 * Reads into a zeroed array, so any part not read, such as past the file end, stays zero;
	 * finally closes the stream even when reading throws.
	 */
	public static byte[] 读部分文件(int startPos,int length,String file) throws Exception{
		InputStream is = new FileInputStream(file);
		try{
			byte[] part = new byte[length];
			is.skip(startPos);
			is.read(part);
			return part;
		}
		finally{
			is.close();
		}
	}

	public static void 打印数组(byte[] b){
		for(int i=0;i<b.length;i++){
			System.out.print(b[i]+" ");
		}
		System.out.println();
	}

	/**
	 * bytes[0] is the lowest byte, e.g. {0x10, 0x27} gives 0x2710 = 10000. Masking after each
	 * shift keeps a negative byte's sign bits out of higher bytes; other lengths give 0.
	 */
	public static int bytesToInt(byte[] bytes){
		if(bytes.length==4){
			int addr = bytes[0] & 0xFF;
			addr |= ((bytes[1] << 8) & 0xFF00);
			addr |= ((bytes[2] << 16) & 0xFF0000);
			addr |= ((bytes[3] << 24) & 0xFF000000);
			return addr;
		}
		else if(bytes.length==2){
			int addr = bytes[0] & 0xFF;
			addr |= ((bytes[1] << 8) & 0xFF00);
			return addr;
		}
		else{
			return 0;
		}
	}

	/**
	 * 生成分时时间
	 * @param bytes 4个字节
	 * @return 格式为 yyyy-MM-dd HH:mm 的时间，字节数不对时返回"0"
	 */
	public static String 生成分时时间(byte[] bytes){
		if(bytes.length==4){
			// bytes[3] comes first, so the string is the 32-bit value from its high end. From the
			// top, the fields are 12 bits of year minus 1900, 4 bits of month, 5 of day, 5 of hour
			// and 6 of minute.
			String 二进制串 = 字节转二进制(bytes[3])+字节转二进制(bytes[2])+字节转二进制(bytes[1])+字节转二进制(bytes[0]);
			int 年 = 二进制转十进制(二进制串.substring(0 ,12))+1900;
			int 月 = 二进制转十进制(二进制串.substring(12,16));
			int 日 = 二进制转十进制(二进制串.substring(16,21));
			int 时 = 二进制转十进制(二进制串.substring(21,26));
			int 分 = 二进制转十进制(二进制串.substring(26,32));
			Calendar cal = new GregorianCalendar();
			cal.set(年, 月, 日);
			cal.set(Calendar.HOUR, 时);
			cal.set(Calendar.MINUTE, 分);
			return (年+"-"+(月<10?"0"+月:月)+"-"+(日<10?"0"+日:日)+" "+(时<10?"0"+时:时)+":"+(分<10?"0"+分:分));
		}
		else{
			return "0";
		}
	}

 /**
  * Left-pads to 8 binary digits, taking b as unsigned. For example, 5 becomes 00000101 and -80
  * becomes 10110000.
  */
 public static String 字节转二进制(byte b){
		 String ejz = new BigInteger((b & 0xFF)+"").toString(2);
		 int n = (8-ejz.length());
		 String temp = "00000000";
		 String sub = "";
		 if(n>0){
			 sub = temp.substring(0, n);
		 }
		 return sub+ejz;
	 }

	 public static int 二进制转十进制(String s){
		 try{
			 BigInteger src=new BigInteger(s,2) ;
			 return Integer.valueOf(src.toString());
		 }catch(Exception e){
			 System.out.println(s+"......");
			 System.out.println("llll001101");
			 e.printStackTrace();
			 return 0;
		 }
	 }

	 /**
		 * 读取value, 格式分为三部分：31 类型（0＝乘以10的N次方，1＝除以10的N次方），30~28 数量级N，27~0 数值
		 * @param value 原始的4字节整数
		 * @return
		 */
	 public static double GetValue(int value) {
			double FValue = (value & 0x0FFFFFFF);	//27~0 数值
			byte FSign = (byte) (value >> 28);	//31~28 位
			// Only FSign's low four bits, bits 31 to 28 of value, are tested, and magnitude 0
			// returns the 28-bit number as is. For 0xA00004D2: 1234 with magnitude 2 and bit 31
			// set gives 12.34; for 0x20000064: 100 times 100 = 10000.
			if ((FSign & 7) != 0) {	//30~28 数量级
				double FFactor = Math.pow(10.0, (FSign & 7));
				if ((FSign & 8) != 0) {	//31 类型
					FValue /= FFactor;
				}
				else {
					FValue *= FFactor;
				}
			}
			return FValue;
		}



	/**
	 * Writes one comma-separated line per record (date, open, high, low, close, amount, volume) to
	 * a GBK file named after the input plus .txt. Returns false for a missing input, an unopenable
	 * output or a zero date; lines already written are kept, since finally closes and flushes the
	 * writer.
	 */
	public static boolean Read(String filePath) throws Exception {
		File file = new File(filePath);
		if(!file.exists()){
			return false;
		}

		int 记录数 = bytesToInt(读部分文件(6,4,filePath));
		int 开始位置 = bytesToInt(读部分文件(10, 2,filePath));
		int 列个数 = bytesToInt(读部分文件(14, 2,filePath));
		OutputStream os = null;
		BufferedWriter writer = null;
		try{
			os = new FileOutputStream("D:/data/stock/工作文档/历史数据/"+file.getName()+".txt");
			writer= new BufferedWriter(new OutputStreamWriter(os,"GBK"));	//注意存成GBK
		}
		catch(Exception e1){
			u65e5u5fd7u5de5u5177.fileErr.error(e1, e1);
			return false;
		}
		try{
			for (int i = 0; i < 记录数; i++) {
				String m_Date = "0";
				// Names containing "min" mark minute files, whose packed date goes through 生成分时时间;
				// otherwise the date word is kept as its integer value.
				if(file.getName().indexOf("min")!=-1){
					byte[] 日期数组 = 读部分文件(开始位置,4,filePath);
					m_Date = 生成分时时间(日期数组);
				}
				else{
					m_Date = bytesToInt(读部分文件(开始位置,4,filePath))+"";
				}
				开始位置 += 4;
				// Only a zero day date reaches this, since 生成分时时间 always gets 4 bytes here.
				if (m_Date.equals("0")){
					return false;
				}
				double m_Open = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4;
				double m_High = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4;
				double m_Low = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4;
				double m_Close = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4;
				double m_Amount = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4;
				double m_Volume = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4*(列个数-6);
				String info = m_Date + "," + m_Open + "," + m_High + "," + m_Low + "," + m_Close
						+ "," + m_Amount + "," + m_Volume;
				System.out.println(info);
				writer.write(info+"\r\n");
			}
			writer.flush();
		}
		finally{
			writer.close();
		}
		return true;
	}


	public static void 读取所有股票数据(ArrayList<String> codeList, String startDate, String endDate) {

	}


	public static void 读取某个股票数据(String code, String startDate, String endDate) {

	}

	/**
	 * Output follows codeList order. A code with no matching record gets six copies of its 代码现价
	 * entry, printed as "null" if absent; a code whose read throws is dropped after its stack
	 * trace.
	 */
	public static ArrayList<String> 读取批量股票最近一天数据(ArrayList<String> codeList, String date, String splitStr) {
		ArrayList<String> lineList = new ArrayList<String>();
		for(String code : codeList){
			try {
				String line = 读取一个股票最近一天数据(code,date,splitStr);
				if(!line.equals("")){
					lineList.add(line);
				}
				else{
					lineList.add(code+splitStr+代码现价.get(code)+splitStr+代码现价.get(code)+splitStr+代码现价.get(code)+splitStr+代码现价.get(code)+splitStr+代码现价.get(code)+splitStr+代码现价.get(code));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lineList;
	}


		/**
		 * 读取一个股票的最近一天数据
	 * @param date yyyyMMdd
		 */
	public static String 读取一个股票最近一天数据(String code,String date,String splitStr) throws Exception {
		String fileShPath = shDayPath+code+".day";
		String fileSzPath = szDayPath+code+".day";
		File shFile = new File(fileShPath);
		File szFile = new File(fileSzPath);
		String filePath = "";
		// With files in both directories the later check wins, so the szDayPath file is used; with
		// neither the result is "".
		if(shFile.exists()){
			filePath = fileShPath;
		}
		if(szFile.exists()){
			filePath = fileSzPath;
		}
		if(filePath.equals("")){
			return "";
		}

		int 记录数 = bytesToInt(读部分文件(6,4,filePath));
		int 开始位置 = bytesToInt(读部分文件(10, 2,filePath));
		int 列个数 = bytesToInt(读部分文件(14, 2,filePath));
		// Estimates how many records to skip so the scan starts before date: the count, minus what
		// 间隔几天 gives from date to today, minus two per seven records, plus 70. With 3000 records
		// and a gap of 100: 3000-100-856+70 = 2114 records, each 列个数*4 bytes.
		int 跳跃记录数 = 记录数 - u65f6u95f4u5de5u5177.间隔几天(date,u65f6u95f4u5de5u5177.取的格式化时间("yyyyMMdd") ) - 记录数/7*2 +70;
		开始位置 += 列个数*4*跳跃记录数;
		StringBuffer sb = new StringBuffer();
		// Running past the file end reads zero bytes, so FValue becomes 0 and the method returns
		// "" before the count matters.
		for (int i = 0; i < 记录数; i++) {
			int FValue = bytesToInt(读部分文件(开始位置,4,filePath));
			开始位置 += 4;
			// Dates compare as yyyyMMdd integers, so meeting a later date means date has no
			// record; an estimate that lands past it returns at once.
			if(FValue==0 || FValue>Integer.valueOf(date)){
				return "";
			}
			// On a match the code is followed by the six values, each led by splitStr, and the
			// scan stops.
			if(date.equals(FValue+"")){
				sb.append(code);
				for(int k=0;k<6;k++){
					double m_Value = GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
					sb.append(splitStr+m_Value);
					开始位置 += 4;
				}
				开始位置 += 4*(列个数-7);
				break;
			}
			// A non-matching record's six values are decoded and dropped only to move 开始位置 on.
			for(int k=0;k<6;k++){
				GetValue(bytesToInt(读部分文件(开始位置,4,filePath)));
				开始位置 += 4;
			}
			开始位置 += 4*(列个数-7);
		}
		return sb.toString();
	}

	public static void 测试运行(){

  	// Lines holding "#" are skipped; every other line needs a ':' between code and price, or
  	// infos[1] throws.
  	ArrayList<String> 股票临时代码 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath+"测试股票.txt");
		ArrayList<String> 股票代码 = new ArrayList<String>();
		for(String line : 股票临时代码){
			if(line.indexOf("#")==-1){
				String [] infos = line.split(":");
				股票代码.add(infos[0]);
				代码现价.put(infos[0], infos[1]);
			}
		}
		long start = u65f6u95f4u5de5u5177.获得现在时间();
		ArrayList<String> 日线数据 = 读取批量股票最近一天数据(股票代码,"20120612","\t");
		long end = u65f6u95f4u5de5u5177.获得现在时间();
		for(String line : 日线数据){
			System.out.println(line);
		}

		System.out.println("耗时:" + u65f6u95f4u5de5u5177.耗时毫秒(start, end));

	}



	public static void 测试分钟线数据(){
		byte[] b1 = {0x5f,0x3a,0x05,0x07};
		System.out.println(bytesToInt(b1));
		System.out.println(GetValue(bytesToInt(b1)));

		byte[] b2 = new byte[4];
		b2[0] = 6;
		b2[1] = 0x45;
		b2[3] = -80;
		double 数值 = GetValue(bytesToInt(b2));
		System.out.println(数值);
	}

	public static void main(String[] args) throws Exception {
	}
}
