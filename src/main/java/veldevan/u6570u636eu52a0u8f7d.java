/*
 * Loads per-minute quote lines from text files or network strings into shared maps and the
 * per-code records held by u5185u5b58u6570u636e. Text lines hold seven comma-separated fields:
 * code, price, high, low, total volume, total amount and time. Network lines are first remapped
 * into that same layout. 字符串数组转实时信息 then writes each field into 240-slot arrays at the minute
 * index from 时间转下标. Reference maps for previous close, opening price, float and name are loaded
 * from files before quotes are parsed, because the parser reads them when it fills each record.
 */
package veldevan;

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

public class u6570u636eu52a0u8f7d {//加载数据

	public static boolean 是否打印个股 = false;//方便测试,打印指定个股信息
	public static boolean 是否打印预警 = false;//是否在控制台打印预警信息
	public static boolean 是否预警 = false;//是否进行分时异常预警分析
	public static boolean 是否测试 = false;//true--回放模式,每进入新的一分钟序列化一次并暂停5秒
	
	/*
	 * 从文件加载数据
	 */
	public static void 从文件加载数据(String filePath){
		// Float, name and previous-close maps are loaded only while they are empty, so repeated
		// calls reuse what the first call loaded.
		if(u5185u5b58u6570u636e.流通盘.keySet().size()==0){
			String fileName=u914du7f6eu6587u4ef6.storePath+"prewarnlist.txt";//数据文件路径
			加载流通盘和名称(fileName);
		}
		String eline="";
		InputStream is = null;
		try {
			File file=new File(filePath);
			if(u5185u5b58u6570u636e.昨天收盘价集合.size()==0){
				// The previous trading day's file is found by passing this file's name, minus
				// ".txt", to 取得前一交易日期 under the same store path.
				加载昨日收盘价数据(u914du7f6eu6587u4ef6.storePath+u65f6u95f4u5de5u5177.取得前一交易日期(file.getName().replaceAll(".txt", ""))+".txt");
			}			
			is = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));  
            String line = reader.readLine();  
        	int 原始下标=0;
            while (line != null) {  
            	eline=line;
        		// Only lines whose last two characters parse above 30 are applied: a line ending
        		// in "09:31:45" is used, while one ending in "09:31:15" is skipped.
        		int 时间=Integer.valueOf(line.substring(line.length()-2));//数据文件中行尾两位是秒
        		if(时间>30){
        			更新文本记录到内存(line);
        		}
        		// In replay mode, each time the minute index moves forward the whole store is
        		// serialized and the loop pauses, so one snapshot is written per minute.
        		if(是否测试){
        			int 最新下标=u65f6u95f4u5de5u5177.时间转下标(line.substring(line.length()-8));
        			if(最新下标>原始下标){
        	    		u5185u5b58u6570u636e.序列化(u914du7f6eu6587u4ef6.storePath);
        	    		Thread.sleep(5000);
        	    		原始下标=最新下标;
        			}
        		}
                line = reader.readLine();
            }						
		} catch (Exception e) {
			// Any bad line ends the whole read; the last line read is logged before the exception.
			u65e5u5fd7u5de5u5177.fileErr.error(eline);
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		} finally {
			u6587u4ef6u5904u7406u5de5u5177.关闭(is);
		}
	}
	
	public static u5b9eu65f6u4fe1u606f 文本行转实时信息(String line){
		u5b9eu65f6u4fe1u606f 实时信息实例=null;		
		// Lines of 30 characters or fewer give null, and callers must handle that.
		if(line.length()>30){
			String[] infos=line.split(",");
			实时信息实例=字符串数组转实时信息(infos);
		}
 		return 实时信息实例;
	}
	
	public static u5b9eu65f6u4fe1u606f 字符串数组转实时信息(String[] infos){
		// An existing record for the code is reused, so its arrays build up across calls; only a
		// new record gets fresh arrays.
		u5b9eu65f6u4fe1u606f 实时信息实例=u5185u5b58u6570u636e.实时信息集合.get(infos[0]);
		if(实时信息实例==null){
			实时信息实例=new u5b9eu65f6u4fe1u606f();
			实时信息实例.现价白线=new float[240];
			实时信息实例.均价黄线=new float[240];
			实时信息实例.分钟成交量=new int[240];
			实时信息实例.总成交量=new int[240];
			实时信息实例.总成交额=new float[240];
			实时信息实例.五前最高价=new float[5];
		}
		int index=u65f6u95f4u5de5u5177.时间转下标(infos[6]);
		实时信息实例.股票代码=infos[0];
		实时信息实例.股票名称=u5185u5b58u6570u636e.股票名称集合.get(infos[0])==null?"名称未知":u5185u5b58u6570u636e.股票名称集合.get(infos[0]);
		// The opening price is set only when it is missing or not positive and the time's "HH:MM:"
		// part is 09:29 or 09:30; for "09:30:12" the cut gives "09:30:".
		if((u5185u5b58u6570u636e.今开盘价集合.get(infos[0])==null || u5185u5b58u6570u636e.今开盘价集合.get(infos[0]).floatValue()<=0) && (infos[6].substring(0,infos[6].length()-2).equals("09:29:") || infos[6].substring(0,infos[6].length()-2).equals("09:30:"))){//09:29或09:30得到的第一笔价格作为今开盘价
			u5185u5b58u6570u636e.今开盘价集合.put(infos[0], u5b57u7b26u4e32u5de5u5177.保留两位(Float.valueOf(infos[1])));
		}
		实时信息实例.现价白线[index]=u5b57u7b26u4e32u5de5u5177.保留两位(Float.valueOf(infos[1]));
		实时信息实例.今开盘价=u5185u5b58u6570u636e.今开盘价集合.get(infos[0])==null?实时信息实例.现价白线[index]:u5185u5b58u6570u636e.今开盘价集合.get(infos[0]).floatValue();
		实时信息实例.昨收盘价=u5185u5b58u6570u636e.昨天收盘价集合.get(infos[0])==null?实时信息实例.现价白线[index]:u5185u5b58u6570u636e.昨天收盘价集合.get(infos[0]).floatValue();
		// Fills earlier empty slots backwards with the current price until it reaches a filled
		// slot: if slots 0–2 are 0 and slot 3 is 10.5, all three become 10.5.
		if(index>0)for(int i=index;i>0;i--){//向前补齐缺失的价格点,保证走势连续
			if(实时信息实例.现价白线[i-1]==0 && 实时信息实例.现价白线[index]>0){
				实时信息实例.现价白线[i-1]=实时信息实例.现价白线[i];
			}else{
				break;
			}
		}
		// Average price is total amount over total volume, e.g. 1000000 / 50000 = 20.0, and 0 when
		// volume is 0.
		实时信息实例.均价黄线[index]=Integer.valueOf(infos[4])!=0?u5b57u7b26u4e32u5de5u5177.保留两位(Float.valueOf(infos[5])/Integer.valueOf(infos[4])):0;//总成交额/总成交量		
		// With zero volume after index 5, empty average slots among the last five are filled from
		// the slot before, starting with the oldest.
		if(Integer.valueOf(infos[4])<=0 && index>5){
			for(int i=index-4;i<=index;i++){					
				if(实时信息实例.均价黄线[i]<=0){
					实时信息实例.均价黄线[i]=实时信息实例.均价黄线[i-1];
				}
			}
		}
		实时信息实例.今最高价=Float.valueOf(infos[2]);
		实时信息实例.今最低价=Float.valueOf(infos[3]);		
		// Shifts the five highs one slot left and writes today's high into the last slot, so the
		// array ends as old[1..4] followed by the current high.
		for(int i=1;i<实时信息实例.五前最高价.length;i++){
			实时信息实例.五前最高价[i-1]=实时信息实例.五前最高价[i];
			实时信息实例.五前最高价[i]=实时信息实例.今最高价;
		}
		实时信息实例.总成交量[index]=Integer.valueOf(infos[4]);
		if(index>0 && 实时信息实例.总成交量[index-1]==0){
			实时信息实例.总成交量[index-1]=实时信息实例.总成交量[index]-30000;
		}
		if(index>0){
			实时信息实例.分钟成交量[index]=实时信息实例.总成交量[index]-实时信息实例.总成交量[index-1];
		}else{//第一分钟总成交量就是分钟成交量
			实时信息实例.分钟成交量[index]=实时信息实例.总成交量[index];//早上开盘第一分钟总成交量就是这一分钟成交量
		}		
		// From index 5 on, this tracks the largest minute volume five slots back, e.g. slot 2 at
		// index 7; before that it uses the current minute.
		if(index>=5){
			if(实时信息实例.五前最高量<=实时信息实例.分钟成交量[index-5]){
				实时信息实例.五前最高量=实时信息实例.分钟成交量[index-5];//记录五分钟之前的最高分钟成交量
			}
		}else{
			if(实时信息实例.五前最高量<=实时信息实例.分钟成交量[index]){
				实时信息实例.五前最高量=实时信息实例.分钟成交量[index];
			}
		}
		实时信息实例.总成交额[index]=Float.valueOf(infos[5]);
		实时信息实例.时间=infos[6];
		return 实时信息实例;
	}
	
	/*
	 * 从网络加载数据
	 */
	public static void 从网络加载数据(ArrayList<u5b9eu65f6u4fe1u606f> list){
		for(int i=0;i<list.size();i++){
			更新网络记录到内存(list.get(i));
		}
	}
	
	public static String[] 网络行转文本行(String line){
		// Network fields 1, 5, 6, 7, 10, 11 and 33 map to code, price, high, low, volume, amount
		// and time; fields 4 and 3 seed the previous close and the opening price when those are
		// missing or not positive.
		String[] rline=new String[7];//与文本行相同的7个字段
		if(line.length()>=30){
			String[] infos=line.split(",");
			rline[0]=infos[1];
			rline[1]=infos[5];
			rline[2]=infos[6];
			rline[3]=infos[7];
			rline[4]=infos[10];
			rline[5]=infos[11];
			rline[6]=infos[33];
			if(u5185u5b58u6570u636e.昨天收盘价集合.get(infos[1])==null || u5185u5b58u6570u636e.昨天收盘价集合.get(infos[1]).floatValue()<=0){
				u5185u5b58u6570u636e.昨天收盘价集合.put(infos[1], Float.valueOf(infos[4]));
			}
			if(u5185u5b58u6570u636e.今开盘价集合.get(infos[1])==null || u5185u5b58u6570u636e.今开盘价集合.get(infos[1]).floatValue()<=0){
				u5185u5b58u6570u636e.今开盘价集合.put(infos[1], Float.valueOf(infos[3]));
			}
		}
		return rline;
	}
	
	public static u5b9eu65f6u4fe1u606f 网络行转实时信息(String line){
		u5b9eu65f6u4fe1u606f 实时信息实例=null;
		if(line.length()>30){
			String[] infos=网络行转文本行(line);
			实时信息实例=字符串数组转实时信息(infos);
		}
		return 实时信息实例;
	}
	
	public static String 实时信息转文本行(u5b9eu65f6u4fe1u606f 实时信息实例){
		// Writes fields in the order 字符串数组转实时信息 reads them, all taken at the minute of the
		// record's time, with the amount given to three decimals.
		String line=实时信息实例.股票代码+","+实时信息实例.现价白线[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)]+","+实时信息实例.今最高价+","+实时信息实例.今最低价+","+
		实时信息实例.总成交量[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)]+","+
		new DecimalFormat("0.000").format(实时信息实例.总成交额[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)])+","+实时信息实例.时间;
		return line;
	}
	
	public static void 更新文本记录到内存(String line){
		u5b9eu65f6u4fe1u606f 实时信息实例=文本行转实时信息(line);
		if(实时信息实例!=null){
			u5185u5b58u6570u636e.实时信息集合.put(实时信息实例.股票代码, 实时信息实例);
		}
		// Debug printing covers only code 600063.
		if(是否打印个股){
			if(实时信息实例!=null && 实时信息实例.股票代码.equals("600063")){
				int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);			
				String 个股信息=实时信息实例.股票名称+"\t"+实时信息实例.股票代码+"\t"+实时信息实例.时间+"\t"+实时信息实例.分钟成交量[index]+"\t"+实时信息实例.现价白线[index]+"\t"
				+实时信息实例.均价黄线[index]+"\t"+实时信息实例.今开盘价+"\t"+实时信息实例.昨收盘价;
				System.out.println(个股信息);
			}
		}		
		if(是否预警){
			if(DataAnalysis.股价分时异常(实时信息实例)){//分时异常时打印异动股票
				int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
				String 预警信息=实时信息实例.股票名称+"\t"+实时信息实例.股票代码+"\t"+实时信息实例.时间+"\t"+实时信息实例.现价白线[index]+"\t"+实时信息实例.均价黄线[index]+"\t"
				+实时信息实例.分钟成交量[index-4]/100+","+实时信息实例.分钟成交量[index-3]/100+","+实时信息实例.分钟成交量[index-2]/100+","+实时信息实例.分钟成交量[index-1]/100+","+实时信息实例.分钟成交量[index]/100;
				if(是否打印预警){
					System.out.println(预警信息);
				}
			}
		}
	}
	
	private static void 更新网络记录到内存(u5b9eu65f6u4fe1u606f 实时信息实例){
		if(实时信息实例!=null){
			u5185u5b58u6570u636e.实时信息集合.put(实时信息实例.股票代码, 实时信息实例);
		}
		// Network records log code, name and time to the track log instead of printing.
		if(是否预警){
			if(DataAnalysis.股价分时异常(实时信息实例)){//分时异常时记录异动股票
				u65e5u5fd7u5de5u5177.fileTrack.info(实时信息实例.股票代码+"\t"+实时信息实例.股票名称+"\t"+实时信息实例.时间); //记录弹框
			}
		}
	}
	
	
	private static boolean 是否交叉(u5b9eu65f6u4fe1u606f 实时信息实例){
		int index=u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// True when the average line crosses the price line: it was strictly on one side two
		// minutes ago, on that side or touching it one minute ago, and strictly on the other side
		// now.
		if(index>5){
			if(实时信息实例.均价黄线[index]>实时信息实例.现价白线[index] && 实时信息实例.均价黄线[index-1]<=实时信息实例.现价白线[index-1] && 实时信息实例.均价黄线[index-2]<实时信息实例.现价白线[index-2]){
				return true;
			}else if(实时信息实例.均价黄线[index]<实时信息实例.现价白线[index] && 实时信息实例.均价黄线[index-1]>=实时信息实例.现价白线[index-1] && 实时信息实例.均价黄线[index-2]>实时信息实例.现价白线[index-2]){
				return true;
			}
		}
		return false;
	}
	
	/*
	 * 加载昨日收盘价数据
	 */
	public static void 加载昨日收盘价数据(String filePath){
		try (InputStream is = new FileInputStream(filePath)) {
			long 文件长度=new File(filePath).length();//文件字节长度
			long skipByte=0;
			// Large files are read only near their end: a 300000-byte file skips 80000, and a
			// 200000-byte file skips max(0, −20000) = 0.
			if(文件长度>165000){//文件较大时只读取末尾部分
				skipByte=Math.max(0, 文件长度-220000);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
			reader.skip(skipByte);
			String line = reader.readLine();
			line = reader.readLine();//跳过可能不完整的第一行
			while (line != null) {
				// Takes the "HH:MM:" part before the seconds; for 14:59 through 15:05, later lines
				// overwrite earlier ones, so the last such line for each code becomes its close.
				String 时分=line.substring(line.length()-8,line.length()-2);
				if(时分.equals("14:59:") || 时分.equals("15:00:") || 时分.equals("15:01:") || 时分.equals("15:02:") || 时分.equals("15:03:") || 时分.equals("15:04:") || 时分.equals("15:05:")){
					String[] infos=line.split("," );
					u5185u5b58u6570u636e.昨天收盘价集合.put(infos[0], Float.valueOf(infos[1]));
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 加载今开盘价数据
	 */
	public static void 加载今开盘价数据(String filePath){
		long start=u65f6u95f4u5de5u5177.获得现在时间();
		try (InputStream is = new FileInputStream(filePath)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
			String line = reader.readLine();
			while (line != null) {
				// Matches "09:30" anywhere in the line; because a positive value is never
				// replaced, the first match for each code wins.
				if(line.indexOf("09:30")!=-1){
					String[] infos=line.split("," );
					if(u5185u5b58u6570u636e.今开盘价集合.get(infos[0])==null || u5185u5b58u6570u636e.今开盘价集合.get(infos[0]).floatValue()<=0){
						u5185u5b58u6570u636e.今开盘价集合.put(infos[0], Float.valueOf(infos[1]));
					}
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		}
		long end=u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println("加载今开盘价数据:"+u65f6u95f4u5de5u5177.耗时毫秒(start, end)+"毫秒");
	}
	
	/*
	 * 加载流通盘和名称,每行格式为 代码:流通盘:名称
	 */
	public static void 加载流通盘和名称(String filePath){
		String line="";
		try {
			ArrayList<String> list=u6587u4ef6u5904u7406u5de5u5177.读取文本数据(filePath);
			for(int i=0;i<list.size();i++){
				line=list.get(i);
				// Each line is "code:float:name"; SH or SZ is removed from the code, so "SH600000"
				// is stored as "600000". A bad line stops the loop, and that line is printed.
				u5185u5b58u6570u636e.流通盘.put(list.get(i).split(":")[0].replace("SH", "").replace("SZ", ""), Float.valueOf(list.get(i).split(":")[1]));
				u5185u5b58u6570u636e.股票名称集合.put(list.get(i).split(":")[0].replace("SH", "").replace("SZ", ""), list.get(i).split(":")[2]);
			}
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
			System.out.println("错误行:"+line);
		}
	}
	
	/*
	 * 加载预警库
	 */
	public static void 加载预警库(){
		
	}
}
