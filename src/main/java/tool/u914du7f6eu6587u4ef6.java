/*
 * Loads config.properties once when the class initializes and serves its entries. If loading
 * fails, every lookup returns null.
 */
package tool;

import java.io.InputStream;
import java.util.Properties;

//配置文件，读取类路径上的config.properties
public class u914du7f6eu6587u4ef6 {

	private static Properties 配置 = new Properties();

	static {
		// Runs before storePath below is set, since static initializers run in text order.
		try {
			InputStream in = u914du7f6eu6587u4ef6.class.getResourceAsStream("/config.properties");
			配置.load(in);
			in.close();
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
	}

	//数据文件目录，以"/"结尾
	public static String storePath = 配置.getProperty("storePath");

	public static String 获取配置项(String 键) {
		return 配置.getProperty(键);
	}
}
