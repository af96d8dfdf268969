/*
 * Runs a paced polling loop: each round calls u5b9eu65f6u6570u636eu6293u53d6.处理分时数据(), logs the
 * returned count with the start and end clock times and the elapsed milliseconds, then sleeps out
 * the rest of a 12-second period. main runs the endless 正式运行 loop, and 测试运行 does ten rounds
 * without error handling.
 */
package valdetra;

import lorribex.u5185u5b58u6570u636e;

import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;

/**
 * 启动类
 */
public class Crawl{
	public static void 测试运行(String[] args){
		for(int i=0;i<10;i++) {
			long 起始时间 = u65f6u95f4u5de5u5177.获得现在时间();
			String 抓取开始 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
			int 总记录数 = u5b9eu65f6u6570u636eu6293u53d6.处理分时数据();
			long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
			String 抓取结束 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
			u65e5u5fd7u5de5u5177.fileLog.info("总数:"+总记录数+"\t起始:"+抓取开始+"\t结束:"+抓取结束+"\t用时:"+u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间));
			// Pads each round to 12000 ms: a round of 4500 ms sleeps 7500 ms, and a round of 12000
			// ms or more starts the next one at once.
			if(u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间)<12000) {
				u65f6u95f4u5de5u5177.休眠毫秒数(12000-u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间));//毫秒
			}
		}
	}
	
	public static void 正式运行(String[] args){
		while(true) {
			if(u65f6u95f4u5de5u5177.满足工作时间条件()) {
				long 起始时间 = u65f6u95f4u5de5u5177.获得现在时间();
				String 抓取开始 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
				int 总记录数 = 0;
				try {
					总记录数 = u5b9eu65f6u6570u636eu6293u53d6.处理分时数据();
				} catch (Exception e) {
					// A failed fetch is logged, and the round still logs a count of 0 and keeps
					// its pacing, so an exception never ends the loop.
					u65e5u5fd7u5de5u5177.fileErr.error(e,e);
				}
				long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
				String 抓取结束 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
				u65e5u5fd7u5de5u5177.fileLog.info("总数:"+总记录数+"\t起始:"+抓取开始+"\t结束:"+抓取结束+"\t用时:"+u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间));
				if(u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间)<12000) {
					u65f6u95f4u5de5u5177.休眠毫秒数(12000-u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间));//毫秒
				}
			}else {
				u65f6u95f4u5de5u5177.休眠秒数(10);
			}
			// Checked on every pass, both inside and outside the work window, so after hour 15 the
			// clear runs once per round or once per 10-second idle sleep.
			if(u65f6u95f4u5de5u5177.获得现在小时()>15) {//固定清理内存数据
				u5185u5b58u6570u636e.清理内存数据();
			}
		}
	}
	
	
	public static void main(String[] args){
		正式运行(args);
	}
}
