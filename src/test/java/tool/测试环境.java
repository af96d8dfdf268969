/*
 * Shared test helpers: they shift the JVM default time zone to fake a local clock, rebuild a
 * scratch data directory and point u914du7f6eu6587u4ef6.storePath at it, write text files, start
 * the HTTP quote process once per port, and run 动作 lambdas with captured output or in the
 * background. The zone, storePath and System.out are process-wide, so each call affects every
 * later test in the same JVM.
 */
package tool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Stream;

//测试共用：本地时间、数据目录、行情网站替身、输出捕获
public class 测试环境 {

	/**
	 * Null when the basedir property is missing; new File(null, child) then resolves data/ and
	 * stubs/ against the working directory.
	 */
	public static final String 项目目录 = System.getProperty("basedir");

	//调整默认时区，使本地时间落在给定的 HH:mm:ss
	public static void 设定当地时间(String 时分秒) {
		String[] t = 时分秒.split(":");
		long 目标 = (Integer.valueOf(t[0]) * 3600 + Integer.valueOf(t[1]) * 60 + Integer.valueOf(t[2])) * 1000L;
		// currentTimeMillis modulo a day is the UTC time of day, so the raw offset is target minus
		// UTC now.
		long 偏移 = 目标 - System.currentTimeMillis() % 86400000L;
		// Java's % keeps the sign, so a day is added before taking the modulo, which folds the
		// offset into [-12h, +12h). Example: target 10:00 (36,000,000) at UTC 20:00 (72,000,000)
		// gives -36,000,000, i.e. UTC-10, so local time reads 10:00; the local date can move by
		// one day.
		偏移 = (偏移 % 86400000L + 86400000L + 43200000L) % 86400000L - 43200000L;
		TimeZone.setDefault(new SimpleTimeZone((int) 偏移, "测试"));
	}

	//工作目录下的空目录，设为 storePath，并放入 data/ 中的代码列表
	public static String 新数据目录(String 名称) throws Exception {
		File 目录 = new File(名称);
		// Removing the old directory first means Files.copy below, which has no replace option,
		// never meets an existing target.
		删除(目录);
		目录.mkdirs();
		for (String 文件 : new String[] { "codelist.txt", "prewarnlist.txt" }) {
			// Throws if data/ under the project directory lacks either list file.
			Files.copy(new File(项目目录, "data/" + 文件).toPath(), new File(目录, 文件).toPath());
		}
		// The trailing slash lets callers append file names directly, as in 目录 + "info.out".
		u914du7f6eu6587u4ef6.storePath = 名称 + "/";
		return u914du7f6eu6587u4ef6.storePath;
	}

	public static void 删除(File 文件) throws Exception {
		if (文件.exists()) {
			try (Stream<Path> 路径 = Files.walk(文件.toPath())) {
				// Reverse path order visits children before their parent, so each directory is
				// already empty when deleted; failed deletes are ignored.
				路径.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	public static void 写文件(String 路径, String 字符集, String... 行) throws Exception {
		写文件(路径, 字符集, Arrays.asList(行));
	}

	public static void 写文件(String 路径, String 字符集, List<String> 行) throws Exception {
		File 文件 = new File(路径);
		// A bare file name has no parent, so nothing needs creating.
		if (文件.getParentFile() != null) {
			文件.getParentFile().mkdirs();
		}
		Files.write(文件.toPath(), 行, Charset.forName(字符集));
	}

	//分钟下标对应的时间，秒数固定为45
	public static String 分钟时间(int 分钟) {
		// Indexes 0 to 119 count from 09:30, 120 and above from 13:00. Example: 2 gives 09:32:45,
		// 120 gives 13:00:45.
		int 分 = 分钟 < 120 ? 9 * 60 + 30 + 分钟 : 13 * 60 + 分钟 - 120;
		return String.format("%02d:%02d:45", 分 / 60, 分 % 60);
	}

	//文本行：代码,现价,最高,最低,累计成交量,累计成交额,时间
	public static String 分时行(String 代码, int 分钟, float 现价, float 最低, int 总量, float 总额) {
		// 现价 is written twice, so the high always equals the current price.
		return 代码 + "," + 现价 + "," + 现价 + "," + 最低 + "," + 总量 + "," + 总额 + "," + 分钟时间(分钟);
	}

	//本地端口是否有服务应答
	public static boolean 端口应答(int 端口) {
		try (Socket s = new Socket("127.0.0.1", 端口)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	//在代理设置所指的端口启动行情网站替身（已在运行则沿用）
	public static synchronized void 启动行情网站() throws Exception {
		// A missing http.proxyPort property makes Integer.valueOf throw NumberFormatException; the
		// method is synchronized so two tests cannot both start a server on the same port.
		int 端口 = Integer.valueOf(System.getProperty("http.proxyPort"));
		if (端口应答(端口)) {
			return;
		}
		// Launches the server with the source-file launcher of the running JDK, from the project
		// directory, sharing this process's console.
		Process 进程 = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/行情网站.java", 端口 + "")
				.directory(new File(项目目录)).inheritIO().start();
		// The child is stopped when the test JVM exits, not when the test ends, so later tests
		// reuse it.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			进程.destroy();
			try {
				进程.waitFor();
			} catch (InterruptedException e) {
			}
		}));
		// Polls every 100 ms for at most about 30 seconds and returns silently if the port still
		// does not answer.
		for (int i = 0; i < 300 && !端口应答(端口); i++) {
			Thread.sleep(100);
		}
	}

	public interface 动作 {
		void 执行() throws Exception;
	}

	//执行期间 System.out 的输出
	public static String 捕获输出(动作 动作) throws Exception {
		PrintStream 原输出 = System.out;
		ByteArrayOutputStream 缓冲 = new ByteArrayOutputStream();
		// Autoflush is on so println output reaches the buffer immediately.
		System.setOut(new PrintStream(缓冲, true));
		try {
			动作.执行();
		} finally {
			// System.out is restored even when the action throws; the exception then propagates
			// and the captured text is lost.
			System.setOut(原输出);
		}
		// Decoded with the platform default charset, matching what PrintStream used to encode.
		return 缓冲.toString();
	}

	//在后台线程运行，不等待结束
	public static void 后台运行(动作 动作) {
		Thread 线程 = new Thread(() -> {
			try {
				动作.执行();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// Daemon, so an unfinished action never keeps the JVM alive.
		线程.setDaemon(true);
		线程.start();
	}

	//等到条件成立，最多等待给定秒数
	public static boolean 等待(int 秒, java.util.function.BooleanSupplier 条件) throws Exception {
		// Checks every 100 ms, 秒 × 10 times, then once more; with 0 seconds only that final check
		// runs.
		for (int i = 0; i < 秒 * 10; i++) {
			if (条件.getAsBoolean()) {
				return true;
			}
			Thread.sleep(100);
		}
		return 条件.getAsBoolean();
	}
}
