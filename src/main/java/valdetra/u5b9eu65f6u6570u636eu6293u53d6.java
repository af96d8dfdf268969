/*
 * Fetches real-time quotes over HTTP, in batches, for the codes listed in codelist.txt under the
 * configured store path, then parses and stores them. 处理分时数据 is the entry point. It makes sure the
 * shared 流通盘 map is filled, then calls 多线程抓分时数据, which starts one FutureTask thread per batch and
 * joins their text in batch order. It then parses that text into u5b9eu65f6u4fe1u606f records and
 * hands them to 数据存储, which writes them to a dated text file and/or shared memory depending on two
 * configuration keys. 存储到数据库 is a separate path that turns raw comma-separated lines into SQL rows
 * for today's date.
 */
package valdetra;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import lorribex.u5185u5b58u6570u636e;
import lorribex.u5b9eu65f6u4fe1u606f;
import lorribex.u6570u636eu52a0u8f7d;

import tool.u5b57u7b26u4e32u5de5u5177;
import tool.u6570u636eu5e93u5de5u5177;
import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u7f51u9875u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

/**
 * 功能：用于抓取实时数据的类
 */
public class u5b9eu65f6u6570u636eu6293u53d6 {
	
	/**
	 * 单线程启动抓取分时数据
	 * <b>注此方法已弃用，改用下面的多线程抓取</b>
	 */
	@Deprecated
    public static String 单线程抓分时数据(){
        // Each line is used whole as a code here, unlike in 多线程抓分时数据, which keeps only the text
        // before the first colon.
        String fileName = u914du7f6eu6587u4ef6.storePath + "codelist.txt";
        ArrayList<String> 股票代码集合 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(fileName);
        StringBuffer codeList = new StringBuffer();
        StringBuffer content = new StringBuffer();
        int count = 0;
        long 起始时间 = u65f6u95f4u5de5u5177.获得现在时间();
        for (String line : 股票代码集合) {
        	//先拼接代码
        	if(count == 0){
        		codeList.append(line);
        	}else{
        		codeList.append(","+line);
        	}
        	// count is reset to -1 and then incremented to 0, so the next code starts a fresh list
        	// without a leading comma; a batch is sent once it holds 101 codes, e.g. 250 codes go
        	// out as batches of 101, 101 and 48.
        	if((count % 100 == 0) && count != 0){
        		//一批量大概抓100条数据
        		content.append(从新浪抓取实时数据(codeList.toString()));
        		codeList.setLength(0);
        		count = -1;
        	}
        	count ++;
		}
        //处理最后不足100条的股票代码，一涌抓取。
        if(codeList.length() > 0){
        	content.append(从新浪抓取实时数据(codeList.toString()));
    		codeList.setLength(0);
    		count = -1;
        }
        long 结束时间 = u65f6u95f4u5de5u5177.获得现在时间();
        u65e5u5fd7u5de5u5177.fileLog.info("抓取数据使用时间"+u65f6u95f4u5de5u5177.耗时毫秒(起始时间, 结束时间)+"毫秒");
        return content.toString();
	}
	/**
	 * 多线程抓分时数据
	 * @return
	 */
	public static String 多线程抓分时数据(){
		String fileName = u914du7f6eu6587u4ef6.storePath + "codelist.txt";
        ArrayList<String> 文本集合 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(fileName);
        ArrayList<String> 股票代码集合 = new ArrayList<String>();
        for (String line : 文本集合) {
        	// Keeps the part before the first colon as the code used in the URL; the second colon
        	// field carries the float value read below.
        	股票代码集合.add(line.split(":")[0]);
		}
        // Fills the shared 流通盘 map only when it is empty, keyed by the code with SH and SZ
        // removed, e.g. a line SH600000:123.5 gives key 600000 and value 123.5.
        if(u5185u5b58u6570u636e.流通盘.size() == 0){
        	for (String line : 文本集合) {
        		u5185u5b58u6570u636e.流通盘.put(line.split(":")[0].replaceAll("SH", "").replace("SZ", ""), Float.valueOf(line.split(":")[1]));
    		}
        }
        StringBuffer codeList = new StringBuffer();
        StringBuffer content = new StringBuffer();
        ArrayList<FutureTask> 线程集合 = new ArrayList<FutureTask>();
        
        int count = 0;
        for (String line : 股票代码集合) {
        	//先拼接代码
        	if(count == 0){
        		codeList.append(line);
        	}else{
        		codeList.append(","+line);
        	}
        	// Same batching as 单线程抓分时数据, but every 101 codes become a u4e00u6b21u6293u53d6 task
        	// started on its own thread; its FutureTask is kept so results can be collected in
        	// batch order.
        	if((count % 100 == 0) && count != 0){
        		//一批量大概抓100条数据
        		Callable 一次抓取实例 = new u4e00u6b21u6293u53d6(codeList.toString());
        		FutureTask futureTask = new FutureTask(一次抓取实例);
        		Thread newThread = new Thread(futureTask);
        		newThread.start();
        		线程集合.add(futureTask);
        		codeList.setLength(0);
        		count = -1;
        	}
        	count ++;
		}
        //处理最后不足100条的股票代码，一涌抓取。
        if(codeList.length() > 0){
        	Callable 一次抓取实例 = new u4e00u6b21u6293u53d6(codeList.toString());
    		FutureTask futureTask = new FutureTask(一次抓取实例);
    		Thread newThread = new Thread(futureTask);
    		newThread.start();
    		线程集合.add(futureTask);
    		codeList.setLength(0);
    		count = -1;
        }
        //等待所有线程完成
        int 处理时间 = 0;
        // Polls every 100 ms. Once the total passes 12000 ms, after the 121st sleep, every
        // unfinished task is cancelled and dropped, so the next check ends the loop with only
        // finished tasks. An interrupt is logged and polling goes on.
        while(所有线程都完成(线程集合) == false){
        	try {
				Thread.sleep(100);
				处理时间 = 处理时间 + 100;
				if(处理时间 > 12000){
					//超时后取消未完成的任务，只保留已完成的
					ArrayList<FutureTask> 临时线程集合 = new ArrayList<FutureTask>();
					for (FutureTask 任务 : 线程集合) {
						if(任务.isDone() == false){
							任务.cancel(true);
						}else{
							临时线程集合.add(任务);
						}
					}
					线程集合 = 临时线程集合;
				}
			} catch (InterruptedException e) {
				u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			}
        }
        //汇总所有结果
        for (int i = 0; i < 线程集合.size(); i++) {
        	try {
        		content.append(线程集合.get(i).get());
			} catch (Exception e) {
				u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			}
        	
        }
        
        // Empty when every batch failed or was dropped at the timeout.
        return content.toString();
	}
	
	/**
	 * isDone is also true for cancelled and failed tasks; an empty list counts as all done.
	 */
	private static boolean 所有线程都完成(ArrayList<FutureTask> 线程集合) {
		for (int i = 0; i < 线程集合.size(); i++) {
			if( 线程集合.get(i).isDone() == false){
				return false;
			}
		}
		return  true;
	}
	
	public static int 处理分时数据(){
		// Loads from codelist.txt when the shared map has no keys, so 多线程抓分时数据 then skips its own
		// fill because the map is no longer empty.
		if(u5185u5b58u6570u636e.流通盘.keySet().size() == 0){
			//加载内存数据，主要是提供市值、股票名称这些以便将来使用
			String fileName = u914du7f6eu6587u4ef6.storePath + "codelist.txt";
			u6570u636eu52a0u8f7d.加载流通盘和名称(fileName);
		}
		String content = 多线程抓分时数据();
		// An empty fetch returns 0 without parsing or storing; otherwise the result is the number
		// of parsed records.
		if(content.length() != 0){
			//处理结果
			ArrayList<u5b9eu65f6u4fe1u606f> list = u6587u4ef6u5904u7406u5de5u5177.字符串转实体对象(content);
			//存储到内存或文件
			数据存储(list);
			return list.size();
		}
		return 0;
	}

	
	public static void 更新昨收盘价和今开盘价(ArrayList<u5b9eu65f6u4fe1u606f> list){
		// Keyed by 股票代码, so a code appearing twice keeps the values of its last record.
		for (u5b9eu65f6u4fe1u606f stock : list) {
			u5185u5b58u6570u636e.昨天收盘价集合.put(stock.股票代码, stock.昨收盘价);
			u5185u5b58u6570u636e.今开盘价集合.put(stock.股票代码, stock.今开盘价);
		}
		
	}
	
	
	
	public static void 数据存储(ArrayList<u5b9eu65f6u4fe1u606f> list){
    	//存储数据
    	boolean tofile = true;
    	boolean tomemory = true;
    	// Any value other than false, ignoring case, enables a target: a missing key disables it,
    	// while TRUE or yes enable it. When both are on, the file is written before memory is
    	// updated.
    	if(u914du7f6eu6587u4ef6.获取配置项("storage.tofile") == null || u914du7f6eu6587u4ef6.获取配置项("storage.tofile").toLowerCase().equals("false")){
    		//未配置或配置为false时不存储到文件
			tofile = false;
		}
		//存储到内存的
    	if(u914du7f6eu6587u4ef6.获取配置项("storage.tomemory") == null || u914du7f6eu6587u4ef6.获取配置项("storage.tomemory").toLowerCase().equals("false")){
    		//未配置或配置为false时不存储到内存
    		tomemory = false;
		}
    	if(tofile == true ){
    		//存储到文件
        	u5b9eu65f6u6570u636eu6293u53d6.存储到文件(u914du7f6eu6587u4ef6.storePath,list);
    	}
    	if(tomemory == true){
        	//存储到内存中
        	u5b9eu65f6u6570u636eu6293u53d6.存储到内存(u914du7f6eu6587u4ef6.storePath, list);
    	}
		
	}

	public static String 从新浪抓取实时数据(String codeList){
		String url = "http://hq.sinajs.cn/list=sh601006,sh600000";
		// Replaces the first assignment; codes are lowercased, e.g. SH600000,SZ000001 becomes
		// sh600000,sz000001 in the query.
		url = "http://hq.sinajs.cn/list="+codeList.toLowerCase();
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
		String content = "";
		try (InputStream is = httpConnection.getInputStream()) {
			//返回的是 var hq_str_代码="..."; 形式的文本，转换为逗号分隔的行
			byte[] bytes = u5b57u7b26u4e32u5de5u5177.getBytes(is);
			// Decoded as GBK, then rewritten so each record becomes one comma-separated line with
			// the market as its own field: var hq_str_sh600000="a,b"; turns into sh,600000,a,b. On
			// any failure the error is logged and an empty string is returned.
			content = new String(bytes, "GBK");
			content = content.replace("sh", "sh,").replace("sz", "sz,")
			.replace("var hq_str_", "").replace("=\"", ",").replace("\";", "");
		} catch (Exception e) {
			//记录错误日志
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
		return content;
	}
	
    
    public static void 存储到文件(String path, ArrayList<u5b9eu65f6u4fe1u606f> list){
    	OutputStream os = null;
    	BufferedWriter writer = null;
    	boolean isAppend = false;
    	//获得存储文件路径
    	String fileName = path + u65f6u95f4u5de5u5177.获得今日日期()+".txt";
    	//根据文件路径及名称生成文件
    	File file = new File(fileName);
    	// The target is the store path plus today's date plus .txt; an existing file is opened in
    	// append mode so later runs on the same day add to it.
    	if(file.exists()){
    		isAppend = true;
    	}
    	String 字符集 = "GBK";
    	// GBK by default; a path containing that directory segment is written as UTF-8 instead.
    	if(path.indexOf("/data/nfs/xzgl/") != -1){
    		//该路径下改用UTF8的编码
    		字符集 = "UTF-8";
    	}
    	try {
    		//进行文件存储操作
    		if(isAppend){
    			os = new FileOutputStream(fileName, true);
    			writer = new BufferedWriter(new OutputStreamWriter(os, 字符集));
    		}else{
    			os = new FileOutputStream(fileName);
    			writer = new BufferedWriter(new OutputStreamWriter(os, 字符集));
    		}
    		//追加文件
    		for (int i = 0; i < list.size(); i++) {
    			// Each record is rendered by 实时信息转文本行 and ended with CRLF.
    			writer.append(u6570u636eu52a0u8f7d.实时信息转文本行(list.get(i)) + "\r\n");
			}
    		//刷新
    		writer.flush();
    		//释放资源
    		writer.close();
		} catch (Exception e) {
			//记录错误日志
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
			// Closing here covers only the failure case; on success the writer was already closed
			// above.
			u6587u4ef6u5904u7406u5de5u5177.关闭(writer);
		}
    }
    
    public static void 存储到数据库(ArrayList<String> list){
    	ArrayList<String> sqlList = new ArrayList<String>();
    	for (int i = 0; i < list.size(); i++) {
    		//添加数据
			String line = list.get(i);
			String[] infos = line.split(",");
			// Lines of 30 characters or fewer are skipped. Fields are taken by position: index 0
			// is the market, index 1 the code, and the last two fields are stored as 日期 and 时间.
			if(line.length() > 30){
				String sql = "insert into 日线数据(股票代码,所属市场,今开盘价,昨收盘价,当前价格,最高价,最低价,成交量,成交额,日期,时间) values('"+infos[1]+"','"+infos[0]+"','"+infos[3]+"','"+infos[4]+"','"+infos[5]+"','"+infos[6]+"','"+infos[7]+"','"+infos[10]+"','"+infos[11]+"','"+infos[infos.length -2]+"','"+infos[infos.length -1]+"')";
				sqlList.add(sql);
			}
		}
    	//执行数据存储
    	//清空已存数据
    	String deleteSql = "delete from 日线数据 where 日期='"+u65f6u95f4u5de5u5177.获得今日日期()+"'";
    	// Deletes today's rows before inserting, so running this again on the same day replaces
    	// those rows instead of adding duplicates.
    	u6570u636eu5e93u5de5u5177.更新数据库(deleteSql);
    	//添加数据
    	u6570u636eu5e93u5de5u5177.批量更新数据库(sqlList);
    	u6570u636eu5e93u5de5u5177.关闭游标();
    }
    
    public static void 存储到内存(String path, ArrayList<u5b9eu65f6u4fe1u606f> list){
    	// The time is read as an integer, e.g. 10:15:00 gives 101500. Once it is above 93040 and
    	// 实时信息集合 is empty, today's file is loaded first, so memory starts from the records already
    	// written.
    	if((Integer.valueOf(u65f6u95f4u5de5u5177.取的格式化时间("HHmmss")) > 93040) && u5185u5b58u6570u636e.实时信息集合.keySet().size() == 0 ){
    		//应该加载内存数据
    		u6570u636eu52a0u8f7d.从文件加载数据(u914du7f6eu6587u4ef6.storePath + u65f6u95f4u5de5u5177.获得今日日期()+".txt");
    	}
    	// After the new records are merged in, the whole shared state is serialized under the
    	// store path.
    	u6570u636eu52a0u8f7d.从网络加载数据(list);
    	//序列化内存数据
    	u5185u5b58u6570u636e.序列化(u914du7f6eu6587u4ef6.storePath);
    }
}
