/*
 * Polls the modification time of objectFile.obj in the store path and, when it changes,
 * deserializes memory and scans every stock for the abnormal-chart condition. Each code alerts at
 * most once: it joins the alerted set of u5185u5b58u6570u636e and is recorded with its time in
 * u9884u8b66u670du52a1u7aef.预警库存, then printed in test mode or logged otherwise.
 */
package lorribex;

import java.io.File;

import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class u6570u636eu9884u8b66 {
	/**
	 * 1L marks the baseline as not yet read.
	 */
	private static long 初始修改时间	= 1L;
	private static long 最近修改时间	= 2L;
	public static boolean 是否测试 = false;

	public static long 获取文件修改时间(String filePath){
		File file = new File(filePath+"objectFile.obj");
		return file.lastModified();
	}
	public static boolean 判断是否更新过(String filePath){
		// Outside test mode the first call only records the baseline and reports no change; in
		// test mode the baseline stays 1L, so the first timestamp counts as an update. A missing
		// file reads as 0.
		if(初始修改时间==1L && !是否测试){
			初始修改时间 = 获取文件修改时间(filePath);
		}
		最近修改时间 = 获取文件修改时间(filePath);
		if(最近修改时间 != 初始修改时间){
			初始修改时间 = 最近修改时间;
			return true;
		}
		return false;
	}
	
	public static void 重新加载内存数据(String filePath){
		u5185u5b58u6570u636e.反序列化(filePath);
	}
	
	/**
	 * 内存更新后重新遍历一次,对满足预警条件且未预警过的股票登记预警
	 * */
	public static void 进行预警分析() {
		String filePath = u914du7f6eu6587u4ef6.storePath;
		if(判断是否更新过(filePath)){
			System.out.println("内存更新，进行预警判断...");
			// A changed file is reloaded after a one-second wait; an unchanged one also costs a
			// second, so each poll takes about one second.
			u65f6u95f4u5de5u5177.休眠毫秒数(1000);
			重新加载内存数据(filePath);
			for(String code : u5185u5b58u6570u636e.实时信息集合.keySet()) {
				u5b9eu65f6u4fe1u606f 实时信息实例 = u5185u5b58u6570u636e.实时信息集合.get(code);
				int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
				if((!u5185u5b58u6570u636e.已经预警股票集.contains(code))) {
					if(u6570u636eu5206u6790.股价分时异常(实时信息实例)){
						if(u6570u636eu9884u8b66.是否测试){
							u5185u5b58u6570u636e.已经预警股票集.add(code);
							u9884u8b66u670du52a1u7aef.预警库存.put(code, 实时信息实例.时间);
							System.out.println(code+"\t"+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+实时信息实例.分钟成交量[index]);
						}else{
							u5185u5b58u6570u636e.已经预警股票集.add(code);
							u9884u8b66u670du52a1u7aef.预警库存.put(code, 实时信息实例.时间);
							u65e5u5fd7u5de5u5177.fileTrack.info(code+"\t"+实时信息实例.时间+"\t"+实时信息实例.股票名称);
						}
					}
				}
			}
		}else{
			u65f6u95f4u5de5u5177.休眠毫秒数(1000);
		}
	}
	
	
	/**
	 * Runs the same scan on data already in memory, without checking the file or reloading.
	 */
	public static void 进行预警分析测试() {
		for(String code : u5185u5b58u6570u636e.实时信息集合.keySet()) {
			u5b9eu65f6u4fe1u606f 实时信息实例 = u5185u5b58u6570u636e.实时信息集合.get(code);
			int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
			if((!u5185u5b58u6570u636e.已经预警股票集.contains(code))) {
				if(u6570u636eu5206u6790.股价分时异常(实时信息实例)){
					if(u6570u636eu9884u8b66.是否测试){
						u5185u5b58u6570u636e.已经预警股票集.add(code);
						u9884u8b66u670du52a1u7aef.预警库存.put(code, 实时信息实例.时间);
						System.out.println(code+"\t"+实时信息实例.股票名称+"\t"+实时信息实例.时间+"\t"+实时信息实例.分钟成交量[index]);
					}else{
						u5185u5b58u6570u636e.已经预警股票集.add(code);
						u9884u8b66u670du52a1u7aef.预警库存.put(code, 实时信息实例.时间);
						u65e5u5fd7u5de5u5177.fileTrack.info(code+"\t"+实时信息实例.时间+"\t"+实时信息实例.股票名称);
					}
				}
			}
		}
	}
	
}
