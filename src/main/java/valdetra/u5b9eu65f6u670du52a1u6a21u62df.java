/*
 * Replays a recorded quote file, count lines at a time, through the same parsing, loading and
 * alert analysis used for live data. 处理分时数据 reads the next lines through a reader kept open across
 * calls and reshapes each line into the layout of the live fetch. It parses the result and passes
 * the records to 从网络加载数据 and then to the alert analysis. Before reading, 模拟多线程抓分时数据 fills the
 * static maps from codelist.txt, the previous trading day's file and the same file's opening
 * lines. It publishes them to u5185u5b58u6570u636e when that class's 流通盘 map is empty.
 */
package valdetra;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import lorribex.u5185u5b58u6570u636e;
import lorribex.u5b9eu65f6u4fe1u606f;
import lorribex.u6570u636eu52a0u8f7d;
import lorribex.u6570u636eu9884u8b66;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class u5b9eu65f6u670du52a1u6a21u62df {
	
	/**
	 * Keyed by the code without its SH/SZ prefix; each loader fills its map only while it is
	 * empty, so each map loads once per process.
	 */
	public static HashMap<String, Float> 流通盘集合 = new HashMap<String, Float>();
	public static HashMap<String, Float> 昨收盘价集合 = new HashMap<String, Float>();
	public static HashMap<String, Float> 今开盘价集合 = new HashMap<String, Float>();
	public static HashMap<String, String> 股票名称集合 = new HashMap<String, String>();
	public static HashMap<String, String> 所属市场集合 = new HashMap<String, String>();
	/**
	 * Opened on the first 读取部分内容 call and never reset, so each call continues where the previous
	 * one stopped, and later filePath arguments do not change the source.
	 */
	public static BufferedReader reader = null;
	
	public static int 处理分时数据(int count){
		String content = 模拟多线程抓分时数据(count);
		// Returns 0 once the file is exhausted.
		if(content.length() != 0){
			//处理结果
			ArrayList<u5b9eu65f6u4fe1u606f> list = u6587u4ef6u5904u7406u5de5u5177.字符串转实体对象(content);
			//存储到内存并进行预警分析
			存储到内存(u914du7f6eu6587u4ef6.storePath, list);
			return list.size();
		}
		return 0;
	}
	
	
	public static String 模拟多线程抓分时数据(int count){
		String fileName = "2012-08-07.txt";
		File file = new File(u914du7f6eu6587u4ef6.storePath + fileName);
		//加载内存数据，主要是提供市值、股票名称这些以便将来使用
		加载流通盘名称市值();
		//加载昨收盘价
		加载昨收盘价数据(u914du7f6eu6587u4ef6.storePath+u65f6u95f4u5de5u5177.取得前一交易日期(file.getName().replaceAll(".txt", ""))+".txt");
		//加载今开盘价
		加载今开盘价数据(u914du7f6eu6587u4ef6.storePath + fileName);
		// Publishes these map objects themselves rather than copies, so later changes through
		// either class are shared; skipped when the target 流通盘 is already filled.
		if(u5185u5b58u6570u636e.流通盘.size() == 0){
			//放入内存数据
			u5185u5b58u6570u636e.流通盘 = 流通盘集合;
			u5185u5b58u6570u636e.股票名称集合 = 股票名称集合;
			u5185u5b58u6570u636e.今开盘价集合 = 今开盘价集合;
			u5185u5b58u6570u636e.昨天收盘价集合 = 昨收盘价集合;
		}
		return 读取部分内容(count, u914du7f6eu6587u4ef6.storePath + fileName);
	}
	
	public static String 读取部分内容(int count, String filePath){
		StringBuffer sb = new StringBuffer();
		try {
			if(reader == null){
				InputStream is = new FileInputStream(filePath);
				reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			}
			String line = "";
			ArrayList<String> tempList = new ArrayList<String>();
			//进行逐行处理
			for (int i = 0; i < count; i++) {
				line = reader.readLine();
				// Stops at end of file, so a call may return fewer than count lines.
				if(line == null) {
					break;
				}
				//需要对处理的数据进行组转
				String[] infos = line.split(",");
				// Field 0 is the code, and fields 1 to 3 follow the previous close, with field 1
				// repeated twice more. Fields 4 and 5 are then repeated ten times and field 6
				// comes last. Market, name, open and previous close come from the maps; a code
				// missing from them is written as the text null. The file name without .txt
				// supplies the date field.
				String info = 所属市场集合.get(infos[0])+","+infos[0]+","+股票名称集合.get(infos[0])+","+今开盘价集合.get(infos[0])+","+昨收盘价集合.get(infos[0])+","+infos[1]+","+infos[2]+","+infos[3]+","+infos[1]+","+infos[1]
						+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]
						+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]
						+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]+","+infos[4]+","+infos[5]
						+","+new File(filePath).getName().replace(".txt", "")+","+infos[6];
				tempList.add(info);
			}
			//循环处理
			for (int k = 0; k < tempList.size(); k++) {
				
				// Lines reach the result only after the read loop ends, so an exception mid-loop
				// returns an empty string, and the lines already consumed are not read again.
				sb.append(tempList.get(k)+"\r\n");
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	
    
    public static void 存储到内存(String path, ArrayList<u5b9eu65f6u4fe1u606f> list){
    	// Loads the records the same way as live data, then runs 进行预警分析测试 on the updated state.
    	u6570u636eu52a0u8f7d.从网络加载数据(list);
    	//应该进行预警分析
    	u6570u636eu9884u8b66.进行预警分析测试();
    }
    
    /**
     * 加载流通盘和股票名称及所属市场
     */
    public static void 加载流通盘名称市值(){
    	if(流通盘集合.size() == 0){
    		String fileName = u914du7f6eu6587u4ef6.storePath + "codelist.txt";
    		ArrayList<String> 文本集合 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(fileName);
    		for (String line : 文本集合) {
    			String[] infos = line.split(":");
    			流通盘集合.put(infos[0].replaceAll("SH", "").replace("SZ", ""), Float.valueOf(infos[1]));
    			// A code containing SH is marked sh and any other is marked sz; the third colon
    			// field is the name.
    			if(infos[0].indexOf("SH")!= -1){
    				所属市场集合.put(infos[0].replaceAll("SH", ""), "sh");
    			}else{
    				所属市场集合.put(infos[0].replaceAll("SZ", ""), "sz");
    			}
    			股票名称集合.put(infos[0].replaceAll("SH", "").replace("SZ", ""), infos[2]);
    		}
    	}
    }

    public static void 加载昨收盘价数据(String filePath){
    	//只有尚未加载时才加载数据
    	if(昨收盘价集合.size() == 0){
    		try (InputStream is = new FileInputStream(filePath)) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				// Skips that many characters, not bytes, and discards the next line, which may
				// start mid-line; a file shorter than the skip yields no prices.
				reader.skip(145600000);
				String line = reader.readLine();
				line = reader.readLine();
				while(line != null) {
					// The six characters before the last two are the hour and minute, e.g. a line
					// ending 15:00:03 gives 15:00:. Lines stamped 14:59 to 15:05 are kept, and a
					// later line overwrites an earlier one for the same code. A line under 8
					// characters throws and ends loading with what was collected.
					String 时分 = line.substring(line.length() - 8, line.length() - 2);
					if(时分.equals("14:59:") || 时分.equals("15:00:") || 时分.equals("15:01:")
							|| 时分.equals("15:02:") || 时分.equals("15:03:") || 时分.equals("15:04:") || 时分.equals("15:05:")
					){
						String[] infos = line.split(",");
						昨收盘价集合.put(infos[0], Float.valueOf(infos[1]));
					}
					line = reader.readLine();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	
    }
    
    public static void 加载今开盘价数据(String filePath){
    	if(今开盘价集合.size() == 0){
    		try (InputStream is = new FileInputStream(filePath)) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String line = reader.readLine();
				int count = 0;
				while(line != null) {
					count++;
					// Matches 09:30 anywhere in the line; the first positive price for a code is
					// kept, and later ones are ignored.
					if(line.indexOf("09:30") != -1){
						String[] infos = line.split(",");
						if(今开盘价集合.get(infos[0]) == null ||今开盘价集合.get(infos[0]) <= 0 ){
							今开盘价集合.put(infos[0], Float.valueOf(infos[1]));
						}
					}
					if(count >= 10000){
						//只读取前1万行
						break;
					}
					line = reader.readLine();
				}
			} catch (Exception e) {
				u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			}
    	}
    }
    

    public static void 测试一(){
    	// Reads two lines and discards the returned text.
    	模拟多线程抓分时数据(2);
    }
    
    public static void main(String[] args) {
		测试一();
	}
    
}
