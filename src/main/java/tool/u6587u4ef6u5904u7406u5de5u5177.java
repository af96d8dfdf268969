/*
 * File helpers that read GBK text into lines, test for, create and delete files, and close streams
 * quietly. They also turn multi-line quote text into real-time records through 网络行转实时信息. Failures
 * are logged to fileErr and do not propagate.
 */
package tool;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import lorribex.u5b9eu65f6u4fe1u606f;
import lorribex.u6570u636eu52a0u8f7d;

//文件处理工具
public class u6587u4ef6u5904u7406u5de5u5177 {

	//按GBK读取文本文件的所有行，文件不存在时返回空列表
	public static ArrayList<String> 读取文本数据(String 路径) {
		ArrayList<String> 行集合 = new ArrayList<String>();
		try {
			// Any read error is logged, and the lines gathered so far are returned.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(路径), "GBK"));
			String line = reader.readLine();
			while (line != null) {
				行集合.add(line);
				line = reader.readLine();
			}
			reader.close();
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
		return 行集合;
	}

	public static boolean 文件是否存在(String 路径) {
		return new File(路径).exists();
	}

	public static void createFile(String 路径) {
		try {
			// createNewFile returns false without an error when the file already exists.
			new File(路径).createNewFile();
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
	}

	public static void delFile(String 路径) {
		// The result of delete is ignored, so a failed delete goes unnoticed.
		new File(路径).delete();
	}

	//出错后关闭还开着的流，null 不处理
	public static void 关闭(Closeable 流) {
		try {
			if (流 != null) {
				流.close();
			}
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
	}

	//把已改写成 sh,600000,名称,... 的行情文本逐行转成实时信息
	public static ArrayList<u5b9eu65f6u4fe1u606f> 字符串转实体对象(String 内容) {
		ArrayList<u5b9eu65f6u4fe1u606f> list = new ArrayList<u5b9eu65f6u4fe1u606f>();
		// Splits on both \n and \r\n line ends.
		for (String line : 内容.split("\r?\n")) {
			u5b9eu65f6u4fe1u606f 实时信息实例 = u6570u636eu52a0u8f7d.网络行转实时信息(line);
			// Lines the parser rejects come back as null and are dropped, so the list can be
			// shorter than the line count.
			if (实时信息实例 != null) {
				list.add(实时信息实例);
			}
		}
		return list;
	}
}
