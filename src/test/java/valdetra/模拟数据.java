/*
 * Builds a scratch directory holding one day of minute lines and a large previous-day file whose
 * last line is a closing quote for 600000.
 */
package valdetra;

import java.io.RandomAccessFile;

import lorribex.预警分时数据;
import tool.测试环境;

//实时服务模拟的输入：2012-08-07 的分时行（UTF-8），2012-08-06 从第145600000个字符起的收盘行
public class 模拟数据 {

	public static String 准备(String 名称) throws Exception {
		String 目录 = 测试环境.新数据目录(名称);
		测试环境.写文件(目录 + "2012-08-07.txt", "UTF-8", 预警分时数据.分时行(12));
		try (RandomAccessFile 文件 = new RandomAccessFile(目录 + "2012-08-06.txt", "rw")) {
			文件.seek(145600000);
			// The leading "x" line ends whatever lies before the offset, so the closing line
			// starts on a line of its own.
			文件.write("x\n600000,10.0,10.1,9.9,1000000,10000000.000,15:00:45\n".getBytes("UTF-8"));
		}
		return 目录;
	}
}
