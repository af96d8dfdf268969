/*
 * Hand-run experiments around the fetching code. They cover a raw HTTP fetch with text reshaping,
 * writing fetched lines to a per-day text file, a 20-second paced loop, replaying integers from an
 * info.out file through u5b9eu65f6u670du52a1u6a21u62df.处理分时数据, and echoing the output of a tail
 * subprocess. main sets u6570u636eu5206u6790.跟踪名称 and runs only 正式运行2. Both 存储到文件 overloads share
 * the same file naming, append and charset rules, and 读取字符串数据 splits fetched text into the lines
 * that the list overload filters.
 */
package valdetra;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import lorribex.u5185u5b58u6570u636e;
import lorribex.u6570u636eu5206u6790;

import tool.u5b57u7b26u4e32u5de5u5177;
import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u7f51u9875u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

/**
 * 启动类
 */
public class CrawlTest{
	
	public static void 测试运行(String[] args){
		String url = "http://hq.sinajs.cn/list=sz300312,sz300207";
		// Overrides the previous assignment, so only this URL is requested.
		url = "http://hq.sinajs.cn/list=sz300312,sh600000";
		String content = "";
		//开始抓取数据
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
		//开始处理数据
		try (InputStream is = httpConnection.getInputStream()) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"GBK"));
			String line = reader.readLine();
			while(line != null){
				content += line+"\r\n";
				line = reader.readLine();
			}									
			// Turns each response line into comma-separated fields: var hq_str_sz300312="a,b";
			// becomes sz,300312,a,b.
			content = content.replace("sh","sh,").replace("sz","sz,").replace("var hq_str_","").replace("=\"",",").replace("\";","");
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(content);
	}
	
	/**
	 * 执行测试
	 */
	public static void 测试运行2(String[] args){
		String content = u5b9eu65f6u6570u636eu6293u53d6.多线程抓分时数据();
		// An empty result from 多线程抓分时数据 means nothing is stored.
		if(content.length() !=0){
			ArrayList<String> list = 读取字符串数据(content);
			存储到文件("/data/nfs/xzgl/203.0.113.10_data/mp3/10/09/06/14",list);
		}
	}
	
	public static void 正式运行(String[] args){
		// Sets the shared storePath before looping, and 正式运行2 builds its info.out path from this
		// field, so the two depend on the same setting.
		u914du7f6eu6587u4ef6.storePath = "/data/nfs/xzgl/203.0.113.10_data/mp3/10/09/06/12/";
		while(true) {
			if(u65f6u95f4u5de5u5177.满足工作时间条件()) {
				long 起始时间 = u65f6u95f4u5de5u5177.获得现在时间();
				String 抓取开始 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
				int 总记录数 = u5b9eu65f6u6570u636eu6293u53d6.处理分时数据();
				long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
				String 抓取结束 = u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss");
				u65e5u5fd7u5de5u5177.fileLog.info("总数:"+总记录数+"\t起始:"+抓取开始+"\t结束:"+抓取结束+"\t用时:"+u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间));
				// Same pacing as Crawl, but with a 20000 ms period and no catch around the fetch,
				// so an exception thrown there ends the loop.
				if(u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间)<20000) {
					u65f6u95f4u5de5u5177.休眠毫秒数(20000-u65f6u95f4u5de5u5177.耗时毫秒(起始时间,结束时间));//毫秒
				}
			}else {
				u65f6u95f4u5de5u5177.休眠秒数(10);
			}
			if(u65f6u95f4u5de5u5177.获得现在小时()>15) {//固定清理内存数据
				u5185u5b58u6570u636e.清理内存数据();
			}
		}
	}
	
	public static void 正式运行2(String[] args){
		long start = u65f6u95f4u5de5u5177.获得现在时间();
		ArrayList<String> list = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath+"info.out");
		for(int i=0;i<list.size();i++) {
			try {
				// Each line of info.out must parse as an integer, and a non-numeric line throws
				// NumberFormatException, which is logged before the loop moves to the next line.
				u5b9eu65f6u670du52a1u6a21u62df.处理分时数据(Integer.valueOf(list.get(i)));
			} catch (Exception e) {
				u65e5u5fd7u5de5u5177.fileErr.error(e,e);
			}
		}
		long end = u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println("使用时间:"+u65f6u95f4u5de5u5177.耗时毫秒(start, end)+"毫秒");
	}
	
	
	public static ArrayList<String> 读取字符串数据(String content){
		ArrayList<String> hs = new ArrayList<String>();
		try {
			// The charset depends on whether a fixed directory exists on this machine: UTF-8 if it
			// does, GBK otherwise.
			String 字符集 = "GBK";
			if(new File("/data/nfs/xzgl/").exists()) {
				字符集 = "UTF-8";
			}			
			InputStream is = u5b57u7b26u4e32u5de5u5177.String2InputStream(content);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,字符集));
			String line = reader.readLine();
			while(line != null){
				hs.add(line);
				line = reader.readLine();
			}								
			return hs;
		}catch(Exception e) {
			// On an exception, the lines read so far are still returned, so the result may be
			// partial or empty.
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		}
		return hs;
	}
	
	
	/**
	 * @param path		文件的绝对路径
	 * @param list		字符数据
	 */
	public static void 存储到文件(String path,ArrayList<String> list) {
		OutputStream os = null;
		BufferedWriter writer = null;
		boolean isAppend = false;
		// One file per day under path, named from u65f6u95f4u5de5u5177.获得今日日期() plus .txt, so
		// repeated calls on the same day append to it and the first call of a day creates it.
		String fileName = path+"/"+u65f6u95f4u5de5u5177.获得今日日期()+".txt";
		File file = new File(fileName);		
		if(file.exists() == true){
			isAppend = true;
		}
		String 字符集 = "GBK";
		// Unlike 读取字符串数据, which tests whether the directory exists, this picks UTF-8 only when
		// path contains the same prefix as text.
		if(path.indexOf("/data/nfs/xzgl/") != -1) {
			字符集 = "UTF-8";
		}
		try {
			if(isAppend){
				os = new FileOutputStream(fileName,true);
				writer = new BufferedWriter(new OutputStreamWriter(os,字符集));
			}else{
				os = new FileOutputStream(fileName);
				writer = new BufferedWriter(new OutputStreamWriter(os,字符集));					
			}
			
			for(int i=0;i<list.size();i++) {
				// Only lines longer than 30 characters are written, each ending in CRLF, so short
				// and blank lines are dropped.
				if(list.get(i).length() > 30) {
					writer.append(list.get(i)+"\r\n");
				}
			}
			
			writer.flush();
			writer.close();
		}catch(Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		}
	}
	
	public static void 存储到文件(String path,String content) {
		OutputStream os = null;
		BufferedWriter writer = null;
		boolean isAppend = false;
		String fileName = path+"/"+u65f6u95f4u5de5u5177.获得今日日期()+".txt";
		File file = new File(fileName);		
		if(file.exists() == true){
			isAppend = true;
		}
		String 字符集 = "GBK";
		if(path.indexOf("/data/nfs/xzgl/") != -1) {
			字符集 = "UTF-8";
		}
		try {
			if(isAppend){
				os = new FileOutputStream(fileName,true);
				writer = new BufferedWriter(new OutputStreamWriter(os,字符集));
			}else{
				os = new FileOutputStream(fileName);
				writer = new BufferedWriter(new OutputStreamWriter(os,字符集));					
			}
			
			// Writes content as a single entry without the length filter.
			writer.append(content+"\r\n");
			writer.flush();
			writer.close();
		}catch(Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		}
	}
	
	
	public static void 调用命令测试() {
		try {
			System.out.println("测试开始...");
			
			// Runs tail for the last 3000 lines of a fixed file and prints the child's standard
			// output line by line until it ends.
			String[] cmd = new String[4];
			cmd[0] = "tail";
			cmd[1] = "-n";
			cmd[2] = "3000";
			cmd[3] = "/data/nfs/xzgl/203.0.113.10_data/mp3/10/09/06/13/2012-06-01.txt";
			Process ps = Runtime.getRuntime().exec(cmd);
            BufferedReader br = new BufferedReader(new InputStreamReader(ps.getInputStream()));
            String line = br.readLine();
            while(line!=null){
                   System.out.println(line);
                   line = br.readLine();
            }			
            System.out.println("测试结束...");
		}catch(Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e,e);
		}
	}
	
	
	
	public static void main(String[] args){
		// Sets the tracked name before the replay so later analysis calls can see it.
		u6570u636eu5206u6790.跟踪名称 = "宋都股份"; 
		正式运行2(args);		
	}
}
