/*
 * Scans each daily price file in one directory, flags days whose close rose more than 9.5% over
 * the previous row's close, and writes one line per date listing the stock ids that did so. main
 * lists the files and runs each through 提取一个文件涨停日K线, which adds to the shared static map 日期涨停.
 * Only afterwards does it call 写入文件, so the output holds every file's results.
 */
package hexin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class u7edfu8ba1u5386u53f2u6da8u505cu6570u636e
{

	// 日期:股票编号
	public static HashMap<String, String> 日期涨停 = new HashMap<String, String>();

	public static String hisPath = "D:/data/stock/工作文档/历史数据/";

	public static ArrayList<String> 读取文件列表(String path)
	{
		ArrayList<String> fileList = new ArrayList<String>();
		File file = new File(path);
		String[] files = file.list();
		for (int i = 0; i < files.length; i++)
		{
			// Entries are joined to path with no separator added, so hisPath must end with a
			// slash.
			fileList.add(path + files[i]);
		}
		return fileList;
	}

	public static void 提取所有涨停日K线(ArrayList<String> fileList)
	{
		for (String file : fileList)
		{
			提取一个文件涨停日K线(file);
			System.out.println(file + "完成...");

		}

	}

	public static void 写入文件(String filePath)
	{
		BufferedWriter writer = null;
		try
		{
			OutputStream os = new FileOutputStream(filePath);
			writer = new BufferedWriter(new OutputStreamWriter(os));
			Object[] keys = 日期涨停.keySet().toArray();
			// Keys sort as strings, which gives date order for fixed-width dates such as 19900101.
			Arrays.sort(keys);
			for (int i = 0; i < keys.length; i++)
				writer.write(keys[i] + ":" + 日期涨停.get(keys[i]) + "\r\n");
			writer.flush();
			writer.close();
		} catch (Exception e)
		{
			e.printStackTrace();
			u6587u4ef6u5904u7406u5de5u5177.关闭(writer);
		}

	}

	public static void 提取一个文件涨停日K线(String filePath)
	{
		File file = new File(filePath);
		ArrayList<String> list = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(filePath);

		String 前一天日期 = "19900101";
		// These seed values only serve the first row: for data dated well after 19900101 the gap
		// exceeds 3, so the first row keeps the 0.01 default and is never flagged.
		float 前一天收盘价 = 200;
		for (int i = 0; i < list.size(); i++)
		{
			String[] infos = list.get(i).split(",");
			if (infos.length == 7)
			{
				int 相差日期 = 100;
				try
				{
					相差日期 = u65f6u95f4u5de5u5177.间隔几天(前一天日期, infos[0]);
				} catch (ParseException e)
				{
					e.printStackTrace();
				}
				float 涨幅 = 0.01f;
				// A gap of up to 3 days lets a weekend pass. A longer gap, or a parse failure that
				// leaves the gap at 100, keeps the 0.01 default. For example, close 10.00 then
				// 10.98 gives 0.098, above 0.095.
				if (相差日期 <= 3 && 前一天收盘价 > 0) // 时间连续有效
					涨幅 = (Float.valueOf(infos[4]) - 前一天收盘价) / 前一天收盘价;
				if (涨幅 > 0.095f)
				{
					if (日期涨停.get(infos[0]) == null)
						日期涨停.put(infos[0], file.getName().replaceAll(".day", "").replace(".txt", ""));
					else
						日期涨停.put(infos[0], 日期涨停.get(infos[0]) + "," + file.getName().replaceAll(".day", "").replace(".txt", ""));
				}
				前一天日期 = infos[0];
				前一天收盘价 = Float.valueOf(infos[4]);
			}

		}

	}

	public static void main(String[] args)
	{
		long start = u65f6u95f4u5de5u5177.获得现在时间();
		ArrayList<String> fileList = 读取文件列表(hisPath);
		提取所有涨停日K线(fileList);
		写入文件(u914du7f6eu6587u4ef6.storePath + "涨停统计.txt");
		long end = u65f6u95f4u5de5u5177.获得现在时间();
		System.out.println("用时:" + u65f6u95f4u5de5u5177.耗时毫秒(start, end) + "毫秒");
	}

}
