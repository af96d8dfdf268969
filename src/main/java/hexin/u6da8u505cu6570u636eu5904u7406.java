/*
 * Prints stock lists with each code's name and industry, which 加载名称行业数据 loads from two
 * colon-separated files into shared static maps. One path prints a limit-up list grouped by date.
 * The other scans every text file in the directory u65e5u7ebfu6587u4ef6.Read writes to and prints
 * rows whose gain and volume pass a surge test over a sliding window of recent rows.
 */
package hexin;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

/**
 * 读取股票处理的列表
 * 提取涨停数据
 */

		
public class u6da8u505cu6570u636eu5904u7406 {

	private static HashMap<String,String> codeNameMap = new HashMap<String,String>();
	private static HashMap<String,String> codeHangye = new HashMap<String,String>();
	
		/**
		 * 提取所有涨停数据（全部）<br>
		 * 按：日期	代码	名称	行业 输出，同一日期只在第一行显示日期
		 */
	public static void 提取所有涨停数据(){
			加载名称行业数据();
		
		//读取涨停代码列表
		ArrayList<String> 处理代码列表 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath+"涨停代码.txt");
        for(String line : 处理代码列表){
        	// Each line is an 8-digit yyyyMMdd date followed by comma-separated codes; 20120612
        	// prints as 06月12日, shown only before the first code.
        	String 日期 = line.substring(0,8);
        	日期 = 日期.substring(4,6)+"月"+日期.substring(6,8)+"日";
        	String [] codes = line.substring(8).trim().split(",");
        	int i =0;
        	for(String code : codes){
        		if(i==0){
            		System.out.println(日期+"\t"+code+"\t"+codeNameMap.get(code)+"\t"+codeHangye.get(code));
        		}
        		else{
        			System.out.println("\t"+code+"\t"+codeNameMap.get(code)+"\t"+codeHangye.get(code));
        		}
        		i++;
        	}
        }
	
	}
	
	
	
	/**
	 * 提取巨量涨停以及对应的行业<br>
	 * 
	 * 条件：<br>
	 * 1：涨停<br>
	 * 2：最近巨量天数内无涨停<br>
	 * 3：成交量大于均量的巨量倍数、大于地量的地量倍数、大于顶量的3倍<br>
	 * @param 地量倍数
	 * @param 巨量倍数
	 * @param 巨量天数 
	 */
	public static void 提取巨量涨停数据(int 地量倍数,int 巨量倍数,int 巨量天数){
		加载名称行业数据();
		
		//扫描所有的文件
		String path = "D:/data/stock/工作文档/历史数据/";
		ArrayList<String> 文件列表= 读取文件列表(path);
        for(String file: 文件列表){
        	提取一个文件涨停日K线(file,巨量天数,巨量倍数,地量倍数);
		}
	}
	
	private static void 加载名称行业数据(){
		ArrayList<String> list = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath+"codelist.txt");
		for(String line : list){
			if(line.indexOf("#")==-1){
				// SH and SZ are removed anywhere in the line before splitting; field 0 is the code
				// and field 2 the name, and lines with "#" are skipped.
				String [] infos = line.replace("SH", "").replace("SZ", "").split(":");
				codeNameMap.put(infos[0], infos[2]);
			}
		}
		//加载代码行业
		ArrayList<String> 代码行业 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath+"代码行业.txt");
		for(String line : 代码行业){
			if(line.indexOf("#")==-1){
				String [] infos = line.replace("SH", "").replace("SZ", "").split(":");
				codeHangye.put(infos[0], infos[1]);
			}
		}
	}
	
	
		/**
		 * 提取一个文件涨停日K线
		 * @param filePath
	 * @param 巨量天数 
	 * @param 巨量倍数
	 * @param 地量倍数
		 */
	private static void 提取一个文件涨停日K线(String filePath,int 巨量天数,int 巨量倍数,int 地量倍数) {
		File file = new File(filePath);
		String 股票代码 = file.getName().replaceAll(".day","").replace(".txt","");
		ArrayList<String> list = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(filePath);
		String 前一天日期 = "19900101";
		float 前一天收盘价 = 200.0f;
		float [] 前20天成交量 = new float[20];
		float [] 前20天涨幅 = new float[20];
		float 最近N天均量 = 100000000f;
		float 最近N天地量 = 100000000f;
		float 最近N天顶量 = 0f;
		int 最近涨停次数 = 0;
		for(int i=0;i<list.size();i++){
			String [] infos = list.get(i).split(",");
			if(infos.length==7){
				int 相差日期 = 100;
				try {
					相差日期 = u65f6u95f4u5de5u5177.间隔几天(前一天日期,infos[0]);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				float 涨幅 = 0.01f;
				// Gain is computed only when the previous row is at most 3 days back; otherwise it
				// stays 0.01, below the 0.095 limit-up level.
				if(相差日期<=3&&前一天收盘价>0){
					涨幅 = (Float.valueOf(infos[4])-前一天收盘价)/前一天收盘价;
				}
				// Once 20 rows are stored, entries shift down one and the new row lands at 19,
				// with stats taken from the 19 older entries first. The last 巨量天数 of them (j from
				// 19-巨量天数 to 18, ten for 10) give the average and limit-up count; minimum and
				// maximum span all 19.
				if(i>=20){
					float 最近N天总量 = 0f;
					最近N天地量= 100000000f;
					最近涨停次数 = 0;
					最近N天顶量 = 0;
					for(int j=0;j<19;j++){
						前20天成交量[j] = 前20天成交量[j+1];
						前20天涨幅[j] = 前20天涨幅[j+1];
						if(j>=19-巨量天数){
							最近N天总量+=前20天成交量[j];
							if(前20天涨幅[j]>=0.095){
								最近涨停次数++;
							}
						}
						if(最近N天地量>前20天成交量[j]){
							最近N天地量= 前20天成交量[j];
						}
						if(最近N天顶量<前20天成交量[j]){
							最近N天顶量 = 前20天成交量[j];
						}
					}
					最近N天均量 = 最近N天总量/巨量天数;
					前20天成交量[19] = Float.valueOf(infos[6]);
					前20天涨幅[19] = 涨幅;
				}
				else{
					前20天成交量[i] = Float.valueOf(infos[6]);
					前20天涨幅[i] = 涨幅;
				}
				
				// The row must gain over 0.095 with no limit-up in the window, come after row 20,
				// have volume over 巨量倍数 times the average, 地量倍数 times the minimum and 3 times the
				// maximum, and a date containing "2000". With main's 7, 4, 10 that means over 4
				// times the 10-row average and 7 times the 19-row minimum.
				if(涨幅>0.095&&最近涨停次数 == 0&&i>20&&前20天成交量[19]/最近N天均量>巨量倍数&&前20天成交量[19]/最近N天地量>地量倍数&&前20天成交量[19]/最近N天顶量>3&&infos[0].indexOf("2000")!=-1){
					//显示巨量涨停的代码、日期、名称、行业
					System.out.println(infos[0]+"\t"+股票代码+"\t"+codeNameMap.get(股票代码)+"\t"+codeHangye.get(股票代码));
					
				}
				前一天日期 = infos[0];
				前一天收盘价 = Float.valueOf(infos[4]);
			}
		}
	}


	/**
	 * 获得一个目录下所有文件的完整路径
	 * @param path
	 * @return
	 */
	private static ArrayList<String> 读取文件列表(String path){
		ArrayList<String> fileList = new ArrayList<String>();
		File file = new File(path);
		// list gives bare names, so path must end with '/'; a path that is not a directory makes
		// list return null.
		String[] files = file.list();
		for(int i=0;i<files.length;i++){
			fileList.add(path+files[i]);
		}
		return fileList;
	}



	public static void main(String[] args) {
		提取巨量涨停数据(7,4,10);
	}

}
