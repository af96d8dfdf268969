/*
 * Runs the load, analyse and update steps in order. Analysis reads u5185u5b58u6570u636e.实时信息集合, so
 * it must follow 加载数据, and 更新数据 has an empty body.
 */
package veldevan;

import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class Prewarn
{
	public static void 加载数据(){
		u6570u636eu52a0u8f7d.从文件加载数据(u914du7f6eu6587u4ef6.storePath+u65f6u95f4u5de5u5177.获得今日日期()+".txt");
	}
	public static void 分析数据(){
		DataAnalysis.横盘预警分析(u5185u5b58u6570u636e.实时信息集合);
	}
	public static void 更新数据(){
		
	}
	public static void main(String[] args)
	{
		加载数据();
		分析数据();
		更新数据();
	}

}
