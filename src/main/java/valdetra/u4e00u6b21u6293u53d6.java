/*
 * A Callable that fetches quotes for its comma-separated code list and returns the response as
 * comma-separated lines, or an empty string if the request or read fails. The codes are lowercased
 * into the URL, and the text reshaping matches the one in CrawlTest.测试运行.
 */
package valdetra;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u7f51u9875u5de5u5177;

class u4e00u6b21u6293u53d6  implements Callable{
		
	private String codeList;
	public u4e00u6b21u6293u53d6(String codeList){
		this.codeList = codeList;
	}

	@Override
	public Object call() throws Exception {				
		String url = "http://hq.sinajs.cn/list=sh601006,sh600000";
		// Replaces the fixed URL above, which is never requested.
		url = "http://hq.sinajs.cn/list="+codeList.toLowerCase();
		HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
		// These are JVM-wide system properties, so they affect every later connection in the
		// process, not only this task.
		System.setProperty("sun.net.client.defaultConnectTimeout", "5000");
		System.setProperty("sun.net.client.defaultReadTimeout", "5000");
		String content = "";
		//开始处理数据
		try (InputStream is = httpConnection.getInputStream()) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"GBK"));
			String line = reader.readLine();
			while(line != null){
				content += line+"\r\n";
				line = reader.readLine();
			}									
			content = content.replace("sh","sh,").replace("sz","sz,").replace("var hq_str_","").replace("=\"",",").replace("\";","");
		} catch (Exception e) {
			// On failure it returns an empty string.
			u65e5u5fd7u5de5u5177.fileErr.error("请求或读取数据超时");
			content = "";
			try{
				// If disconnecting also fails, the clock time and the lowercased code list are
				// logged so the failing request can be identified.
				httpConnection.disconnect();
			}catch(Exception e2){
				u65e5u5fd7u5de5u5177.fileErr.error("请求或读取数据再次超时");
				u65e5u5fd7u5de5u5177.fileErr.error(u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss")+"\t"+codeList.toLowerCase());
			}
		}			
		return content;
	}
}
