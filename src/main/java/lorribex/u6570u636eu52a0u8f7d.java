/*
 * Turns quote records into per-stock intraday series held in the static maps of
 * u5185u5b58u6570u636e. Records come either as GBK text lines of seven comma-separated fields
 * (code, price, high, low, cumulative volume, cumulative amount, time) or as wider network lines
 * that 网络行转文本行 narrows to that layout. Both kinds feed 字符串数组转实时信息, which writes into 240-slot
 * minute arrays indexed by u65f6u95f4u5de5u5177.时间转下标. Reference data (float shares and names,
 * yesterday's closes, today's opens) is loaded lazily into shared maps, and static flags switch on
 * printing, alert checks and a test replay.
 */
package lorribex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import tool.u5b57u7b26u4e32u5de5u5177;
import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class u6570u636eu52a0u8f7d {
	/**
	 * Process-wide switches: 是否打印个股 prints one fixed stock's row per update, 是否打印预警 prints alert
	 * text, 是否预警 enables the u6570u636eu5206u6790.股价分时异常 check, and 是否测试 makes file loading
	 * serialize and pause each minute.
	 */
	public static boolean 	是否打印个股 = false;
	public static boolean 	是否打印预警 = false;
	public static boolean	是否预警	= false;
	public static boolean 	是否测试	= false;


	/**
	 * 从文件加载实时信息,存入实时信息集合
	 * */
	public static void 从文件加载数据(String filePath) {
		// Names and float shares come from codelist.txt only while the float-share map is empty,
		// so repeated calls load it once.
		if(u5185u5b58u6570u636e.流通盘.keySet().size()==0){
			String fileName = u914du7f6eu6587u4ef6.storePath + "codelist.txt";
			加载流通盘和名称(fileName);
		}
		String eline = "";
		InputStream is = null;
		try {
			File file = new File(filePath);
			// Yesterday's closes come from the previous trading day's file in the store path; the
			// current file name minus .txt is passed as the date to 取得前一交易日期.
			if(u5185u5b58u6570u636e.昨天收盘价集合.size()==0){
				String fileName = file.getName().replaceAll(".txt", "");
				String preDate = u65f6u95f4u5de5u5177.取得前一交易日期(fileName);
				String yeclose = u914du7f6eu6587u4ef6.storePath	+ preDate+".txt";
				u6570u636eu52a0u8f7d.加载昨日收盘价数据(yeclose);
			}
			is = new FileInputStream(filePath);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
			String line = reader.readLine();
			int 原始下标 = 0;
			while(line != null){
				eline = line;
				// The last two characters of each line are read as a number, and lines where it is
				// 30 or less are not stored; a non-numeric tail throws and ends the whole load.
				int 时间 = Integer.valueOf(line.substring(line.length()-2));
				if(时间 > 30){
					u6570u636eu52a0u8f7d.更新文本记录到内存(line);
				}
				// In test mode the file is replayed as if live: whenever the minute index of the
				// 8-character time suffix moves forward, memory is serialized to the store path
				// and the thread sleeps five seconds.
				if(u6570u636eu52a0u8f7d.是否测试){
					int 最新下标 = u65f6u95f4u5de5u5177.时间转下标(line.substring(line.length()-8));
					if(最新下标 > 原始下标){
						u5185u5b58u6570u636e.序列化(u914du7f6eu6587u4ef6.storePath);
						Thread.sleep(5000);
						原始下标 =最新下标;
					}
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(eline);
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		} finally {
			u6587u4ef6u5904u7406u5de5u5177.关闭(is);
		}
	}

	/**
	 * Lines of 30 characters or fewer give null, which callers must check.
	 */
	public static u5b9eu65f6u4fe1u606f 文本行转实时信息(String line){
		u5b9eu65f6u4fe1u606f 实时信息实例 = null;
		if(line.length()>30){
			String[] infos = line.split(",");
			实时信息实例 = 字符串数组转实时信息(infos);
		}
		return 实时信息实例;
	}


	/**
	 * The instance for a code is reused, so each record fills only the slot at its minute index
	 * and earlier slots keep previous records; arrays are created once per code.
	 */
	public static u5b9eu65f6u4fe1u606f 字符串数组转实时信息(String[] infos) {
		u5b9eu65f6u4fe1u606f 实时信息实例 = u5185u5b58u6570u636e.实时信息集合.get(infos[0]);
		if(实时信息实例==null){
			实时信息实例 =  new u5b9eu65f6u4fe1u606f();
			实时信息实例.现价白线 = new float[240];
			实时信息实例.均价黄线 = new float[240];
			实时信息实例.分钟成交量 = new int[240];
			实时信息实例.总成交量 = new int[240];
			实时信息实例.总成交额 = new float[240];
			实时信息实例.五前最高价 = new float[5];
		}
		int index = u65f6u95f4u5de5u5177.时间转下标(infos[6]);
		实时信息实例.股票代码 = infos[0];
		实时信息实例.股票名称 = u5185u5b58u6570u636e.股票名称集合.get(infos[0])==null?"名称未知":u5185u5b58u6570u636e.股票名称集合.get(infos[0]);
		// Today's open is fixed from the first record stamped 09:29 or 09:30 (the time minus its
		// last two characters), only while no positive open is stored.
		if((u5185u5b58u6570u636e.今开盘价集合.get(infos[0])==  null || u5185u5b58u6570u636e.今开盘价集合.get(infos[0])<=0) && (infos[6].substring(0,infos[6].length()-2).equals("09:29:")||infos[6].substring(0,infos[6].length()-2).equals("09:30:"))){
		 	u5185u5b58u6570u636e.今开盘价集合.put(infos[0], u5b57u7b26u4e32u5de5u5177.保留两位(Float.valueOf(infos[1])));
		}
		实时信息实例.现价白线[index] = u5b57u7b26u4e32u5de5u5177.保留两位(Float.valueOf(infos[1]));
		// Open and yesterday's close fall back to the current price when their maps have no entry
		// for the code.
		实时信息实例.今开盘价 = u5185u5b58u6570u636e.今开盘价集合.get(infos[0])==null? 实时信息实例.现价白线[index]:u5185u5b58u6570u636e.今开盘价集合.get(infos[0]);
		实时信息实例.昨收盘价 = u5185u5b58u6570u636e.昨天收盘价集合.get(infos[0])==null? 实时信息实例.现价白线[index]:u5185u5b58u6570u636e.昨天收盘价集合.get(infos[0]);
		//向前补齐价格为0的分钟
		if(index>0){
			// Copies the price leftwards while the previous slot is 0; e.g. slots 10.5, 0, 0 with
			// a new 10.8 at slot 3 leave slots 1 and 2 at 10.8.
			for(int i = index;i>0&&实时信息实例.现价白线[i-1]==0&&实时信息实例.现价白线[index]>0;i--){
				实时信息实例.现价白线[i-1] = 实时信息实例.现价白线[i];
			}
		}
		
		// Average price is cumulative amount over cumulative volume, rounded to two places, e.g.
		// 52000.0 / 5000 = 10.4; zero volume gives 0.
		实时信息实例.均价黄线[index] = Integer.valueOf(infos[4])!=0?u5b57u7b26u4e32u5de5u5177.保留两位((Float.valueOf(infos[5])/Integer.valueOf(infos[4]))):0.000f;
		// With zero volume past minute 5, zero averages among the last five slots are copied
		// forward from the slot before, so the average series does not drop to 0.
		if(Integer.valueOf(infos[4])<=0 && index>5){
			for(int i = index-4;i<=index;i++){
				if(实时信息实例.均价黄线[i]<=0){
					实时信息实例.均价黄线[i] = 实时信息实例.均价黄线[i-1];
				}
			}
		}
		实时信息实例.今最高价 = Float.valueOf(infos[2]);
		实时信息实例.今最低价 = Float.valueOf(infos[3]);
		// Shifts the five-entry high window left and puts today's high last: [a,b,c,d,e] with high
		// H becomes [b,c,d,e,H].
		for(int i = 1;i<实时信息实例.五前最高价.length;i++){
			实时信息实例.五前最高价[i-1] = 实时信息实例.五前最高价[i];
			实时信息实例.五前最高价[i] = 实时信息实例.今最高价;
		}
		实时信息实例.总成交量[index] = Integer.valueOf(infos[4]);
		// When the previous cumulative volume is 0, it is set to the current total minus 30000, so
		// the minute volume below comes out as 30000.
		if(index > 0 && 实时信息实例.总成交量[index-1]==0){//修正丢失的前一分钟的累计成交量
			实时信息实例.总成交量[index-1] = 实时信息实例.总成交量[index] - 30000;
		}
		// Minute volume is the difference of cumulative totals; the first minute takes the total
		// itself.
		if(index > 0){
			实时信息实例.分钟成交量[index] = 实时信息实例.总成交量[index] - 实时信息实例.总成交量[index-1];
		}else{
			实时信息实例.分钟成交量[index] = 实时信息实例.总成交量[index] ;
		}
		//计算五分钟前的最高量
		if(index>=5){
			if(实时信息实例.五前最高量 <= 实时信息实例.分钟成交量[index-5]){
				实时信息实例.五前最高量	= 实时信息实例.分钟成交量[index-5];
			}
		}else{
			if(实时信息实例.五前最高量 <= 实时信息实例.分钟成交量[index]){
				实时信息实例.五前最高量	= 实时信息实例.分钟成交量[index];
			}
		}
		
		实时信息实例.总成交额[index] = Float.valueOf(infos[5]);
		实时信息实例.时间 = infos[6];
		return 实时信息实例;
	}


	/**
	 * Later records for the same code replace earlier ones.
	 */
	public static void 从网络加载数据(ArrayList<u5b9eu65f6u4fe1u606f> list) {
		for(int i = 0;i<list.size();i++){
			u6570u636eu52a0u8f7d.更新网络记录到内存(list.get(i));
		}
	}
	
	
	/**
	 * Copies network columns 1, 5, 6, 7, 10, 11 and 33 into the seven-field layout 字符串数组转实时信息
	 * reads, and seeds yesterday's close from column 4 and today's open from column 3 when no
	 * positive value is stored; a line under 30 characters gives seven nulls.
	 */
	public static String[] 网络行转文本行(String line){
		String[] rline = new String[7];
		if(line.length()>=30){
			String[] infos = line.split(",");
			rline[0] = infos[1];
			rline[1] = infos[5];
			rline[2] = infos[6];
			rline[3] = infos[7];
			rline[4] = infos[10];
			rline[5] = infos[11];
			rline[6] = infos[33];
			if(u5185u5b58u6570u636e.昨天收盘价集合.get(infos[1])==  null || u5185u5b58u6570u636e.昨天收盘价集合.get(infos[1])<=0){
			 	u5185u5b58u6570u636e.昨天收盘价集合.put(infos[1], Float.valueOf(infos[4]));
			}
			if(u5185u5b58u6570u636e.今开盘价集合.get(infos[1])==  null || u5185u5b58u6570u636e.今开盘价集合.get(infos[1])<=0){
			 	u5185u5b58u6570u636e.今开盘价集合.put(infos[1], Float.valueOf(infos[3]));
			}
		}
		return rline;
	}

	/**
	 * Converts through the text layout so both sources share one parser.
	 */
	public static u5b9eu65f6u4fe1u606f 网络行转实时信息(String line){
		u5b9eu65f6u4fe1u606f 实时信息实例 = null;
		if(line.length()>30){
			String[] infos = 网络行转文本行(line);
			实时信息实例 = 字符串数组转实时信息(infos);
		}
		return 实时信息实例;
	}

	/**
	 * Writes the seven-field text layout for the record's current minute, amount at three
	 * decimals, in the form 文本行转实时信息 reads back.
	 */
	public static String 实时信息转文本行(u5b9eu65f6u4fe1u606f 实时信息实例){
		String line = 实时信息实例.股票代码+","+
		实时信息实例.现价白线[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)]+","+
		实时信息实例.今最高价+","+
		实时信息实例.今最低价+","+
		实时信息实例.总成交量[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)]+","+
		new DecimalFormat("0.000").format(实时信息实例.总成交额[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)])+","+
		实时信息实例.时间;
		return line;
	}
	
	
	/**
	 * Stores the parsed line under its code, then optionally prints a fixed stock's row and runs
	 * the abnormal check on the same instance.
	 */
	public static void 更新文本记录到内存(String line){
		u5b9eu65f6u4fe1u606f 实时信息实例 = u6570u636eu52a0u8f7d.文本行转实时信息(line);
		if(实时信息实例!=null){
			u5185u5b58u6570u636e.实时信息集合.put(实时信息实例.股票代码, 实时信息实例);
		}
		if(u6570u636eu52a0u8f7d.是否打印个股){
			if(实时信息实例!=null&&实时信息实例.股票代码.equals("600063")){
				int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
				String 个股信息 = 实时信息实例.股票名称+"\t"
						+实时信息实例.股票代码+ "\t"
						+实时信息实例.时间+"\t"
						+实时信息实例.分钟成交量[index]+"\t"
						+实时信息实例.现价白线[index]+"\t"
						+实时信息实例.均价黄线[index]+"\t"
						+实时信息实例.今开盘价+"\t"
						+实时信息实例.昨收盘价;
				System.out.println(个股信息);
			}
		}
		if(是否预警 && u6570u636eu5206u6790.股价分时异常(实时信息实例)){
			int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
			// The alert text lists the five latest minute volumes, slots index-4 to index, each
			// divided by 100.
			String 预警信息 = 实时信息实例.股票名称+"\t"
					+实时信息实例.股票代码+ "\t"
					+实时信息实例.时间+"\t"
					+实时信息实例.现价白线[index]+"\t"
					+实时信息实例.均价黄线[index]+"\t"
					+实时信息实例.分钟成交量[index-4]/100+","+
					实时信息实例.分钟成交量[index-3]/100+","+
					实时信息实例.分钟成交量[index-2]/100+","+
					实时信息实例.分钟成交量[index-1]/100+","+
					实时信息实例.分钟成交量[index]/100
					;
			if(u6570u636eu52a0u8f7d.是否打印预警){
				System.out.println(预警信息);
			}
		}
	}
	
	/**
	 * Stores a network record and, when alerts are on and the check fires, logs code, name and
	 * time to the track log.
	 */
	private static void 更新网络记录到内存(u5b9eu65f6u4fe1u606f 实时信息实例){
		if(实时信息实例!=null){
			u5185u5b58u6570u636e.实时信息集合.put(实时信息实例.股票代码, 实时信息实例);
		}
		if(是否预警 && u6570u636eu5206u6790.股价分时异常(实时信息实例)){
			u65e5u5fd7u5de5u5177.fileTrack.info(实时信息实例.股票代码 + "\t" +实时信息实例.股票名称 + "\t" +实时信息实例.时间);
		}
	}
	/**
	 * True when average and price lines swap sides at index after lying on the other side at
	 * index-1 and strictly at index-2; checked only past minute 5.
	 */
	private static boolean 是否交叉(u5b9eu65f6u4fe1u606f 实时信息实例){
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if(index > 5){
			if(实时信息实例.均价黄线[index] > 实时信息实例.现价白线[index] && 实时信息实例.均价黄线[index-1] <= 实时信息实例.现价白线[index-1]&& 实时信息实例.均价黄线[index-2] < 实时信息实例.现价白线[index-2]){
				return true;
			}else if(实时信息实例.均价黄线[index] < 实时信息实例.现价白线[index] && 实时信息实例.均价黄线[index-1] >= 实时信息实例.现价白线[index-1]&& 实时信息实例.均价黄线[index-2] > 实时信息实例.现价白线[index-2]){
				return true;
			}
		}
		return false;
	}
	public static void 加载昨日收盘价数据(String filePath) {
		try (InputStream is = new FileInputStream(filePath)) {
			long 文件长度 = new File(filePath).length();
			long skipByte = 0L;
			// For longer files, reading skips to 220000 characters before the end; a file shorter
			// than that is read from the start.
			if(文件长度 > 165000L){
				skipByte = Math.max(0, 文件长度 - 220000L);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
			reader.skip(skipByte);
			//跳过首行,跳读后它可能不完整
			String line = reader.readLine();
			line = reader.readLine();
			while (line != null) {
				// Takes HH:MM: from the 8-character time at the line's end; records from 14:59 to
				// 15:05 count as closes, and later ones overwrite earlier ones per code.
				String 时分 = line.substring(line.length() - 8, line.length() - 2);
				if (时分.equals("14:59:") || 时分.equals("15:00:") || 时分.equals("15:01:") || 时分.equals("15:02:") || 时分.equals("15:03:") || 时分.equals("15:04:") || 时分.equals("15:05:")) {
					String[] infos = line.split(",");
					u5185u5b58u6570u636e.昨天收盘价集合.put(infos[0], Float.valueOf(infos[1]));
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void 加载今开盘价数据(String filePath){
		long start = u65f6u95f4u5de5u5177.获得现在时间();
		try (InputStream is = new FileInputStream(filePath)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
			String line = reader.readLine();
			while (line != null) {
				// Any line containing 09:30 qualifies; the first per code sets the open while no
				// positive value exists.
				if(line.indexOf("09:30")!=-1){
					String[] infos = line.split(",");
					if(u5185u5b58u6570u636e.今开盘价集合.get(infos[0])== null || u5185u5b58u6570u636e.今开盘价集合.get(infos[0])<=0){
						u5185u5b58u6570u636e.今开盘价集合.put(infos[0], Float.valueOf(infos[1]));
					}
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
		// The timing is printed even when reading failed.
		long end = u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println("加载今开盘价数据:"+u65f6u95f4u5de5u5177.耗时毫秒(start,end)+"毫秒");
	}

	
	//加载股票名称,流通盘
	public static void 加载流通盘和名称(String filePath) {
		String line = "";
		try {
			ArrayList<String> list = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(filePath);
			for(int i = 0; i < list.size(); i++) {
				line = list.get(i);
				// Each line is code:floatShares:name with SH and SZ stripped from the code; a
				// malformed line stops the loop, leaving later lines unloaded, and is printed.
				u5185u5b58u6570u636e.流通盘.put(list.get(i).split(":")[0].replace("SH", "").replace("SZ", ""), Float.valueOf(list.get(i).split(":")[1]));
				u5185u5b58u6570u636e.股票名称集合.put(list.get(i).split(":")[0].replace("SH", "").replace("SZ", ""), list.get(i).split(":")[2]);
			}
		}catch(Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			System.out.println("错误行:"+line);
		}
	}

}
