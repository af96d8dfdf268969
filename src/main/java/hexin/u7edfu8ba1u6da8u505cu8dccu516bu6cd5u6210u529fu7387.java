/*
 * Tests one stock's daily rows for a pattern and grades a hypothetical entry. The pattern is a
 * close more than 9.5% above the previous one that the next day does not repeat, followed within
 * seven rows by a two-step fall totalling over 8%. The entry price is 8% below the pre-fall close.
 * 定位涨停日K线 walks the rows and calls 是否涨停, 是否满足跌八模式 and 判别跌八模式是否成功 in that order. It prints each
 * qualifying row with a success, failure or invalid tag. Rows are comma-separated: field 0 is
 * compared as a date and field 4 is used as the close.
 */
package hexin;

import java.text.ParseException;
import java.util.ArrayList;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65f6u95f4u5de5u5177;

public class u7edfu8ba1u6da8u505cu8dccu516bu6cd5u6210u529fu7387
{

	public static ArrayList<String> 提取一个股票的K线数据(String filePath)
	{
		return u6587u4ef6u5904u7406u5de5u5177.读取文本数据(filePath);

	}

	public static void 定位涨停日K线(ArrayList<String> K线列表)
	{
		// Starts at 1 and stops before the last row so the previous and next rows always exist; a
		// list of fewer than three rows prints nothing.
		for (int i = 1; i < K线列表.size() - 1; i++)
		{
			// K线列表.get(i)处于时间排列中
			String 前一天K线信息 = K线列表.get(i - 1);
			String K线信息 = K线列表.get(i);
			String 下一天K线信息 = K线列表.get(i + 1);
			if (是否涨停(前一天K线信息, K线信息, 下一天K线信息)) // 涨停判定
			{
				if (是否满足跌八模式(K线列表, i))
				{ // 模式测试
					int 成败 = 判别跌八模式是否成功(K线列表, i);
					if (成败 == 1)
						System.out.println(K线列表.get(i) + "-------------成功");
					else if (成败 == -1)
						System.out.println(K线列表.get(i) + "-------------失败");
					else
						System.out.println(K线列表.get(i) + "-------------无效");
				}

			}
		}

	}

	public static boolean 是否涨停(String 前一天K线信息, String K线信息, String 下一天K线信息)
	{
		String[] 前一天K线 = 前一天K线信息.split(",");
		String[] 今天K线 = K线信息.split(",");
		String[] 下一天K线 = 下一天K线信息.split(",");
		int 相差日期 = 100;
		try
		{
			相差日期 = u65f6u95f4u5de5u5177.间隔几天(前一天K线[0], 今天K线[0]);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		float 前一天收盘价 = Float.valueOf(前一天K线[4]);
		float 今天收盘价 = Float.valueOf(今天K线[4]);
		float 下一天收盘价 = Float.valueOf(下一天K线[4]);
		float 今天涨幅 = 0.01f;
		float 下一天涨幅 = 0.01f;
		if (相差日期 <= 3 && 前一天收盘价 > 0) // 时间连续有效
			今天涨幅 = (今天收盘价 - 前一天收盘价) / 前一天收盘价;
		// The next-day change has no date-gap check, unlike today's change.
		下一天涨幅 = (下一天收盘价 - 今天收盘价) / 今天收盘价;
		if (今天涨幅 > 0.095 && 下一天涨幅 < 0.095)
			return true;
		return false;

	}

	public static boolean 是否满足跌八模式(ArrayList<String> K线列表, int index)
	{
		// The first pair is (index, index+1), so the fall is measured from the flagged day's
		// close. For example, closes 10 and 9.6 give 0.04, and a field-3 value of 9.1 on the third
		// row adds about 0.052, for a total of 0.092, above 0.08.
		for (int i = index + 1; i < index + 8 && i < K线列表.size() - 2; i++)
		{
			String[] 第一天K线 = K线列表.get(i - 1).split(",");
			String[] 第二天K线 = K线列表.get(i).split(",");
			String[] 第三天K线 = K线列表.get(i + 1).split(",");
			float 跌幅1 = 计算跌幅(Float.valueOf(第一天K线[4]), Float.valueOf(第二天K线[4]));
			float 跌幅2 = 计算跌幅(Float.valueOf(第二天K线[4]), Float.valueOf(第三天K线[3]));
			if (跌幅1 + 跌幅2 > 0.08)
				return true;
		}

		return false;

	}

	public static float 计算跌幅(float o, float c)
	{
		return (o - c) / o;
	}

	public static float 计算涨幅(float o, float c)
	{
		return (c - o) / o;
	}

	/**
	 * Repeats the scan of 是否满足跌八模式; call it only after that returns true, or 入场点 stays -1.
	 */
	public static int 判别跌八模式是否成功(ArrayList<String> K线列表, int index)
	{
		int 入场点 = -1;
		float 入场价 = 200;
		// 找到入场价和入场点
		for (int i = index + 1; i < index + 8 && i < K线列表.size() - 2; i++)
		{
			String[] 第一天K线 = K线列表.get(i - 1).split(",");
			String[] 第二天K线 = K线列表.get(i).split(",");
			String[] 第三天K线 = K线列表.get(i + 1).split(",");
			float 跌幅1 = 计算跌幅(Float.valueOf(第一天K线[4]), Float.valueOf(第二天K线[4]));
			float 跌幅2 = 计算跌幅(Float.valueOf(第二天K线[4]), Float.valueOf(第三天K线[3]));

			if (跌幅1 + 跌幅2 > 0.08)
			{
				入场点 = i + 1;
				// For example, a close of 10 on the first row of the matching triple gives an
				// entry price of 9.2.
				入场价 = Float.valueOf(第一天K线[4]) * (100 - 8f) / 100;
				break;
			}
		}
		System.out.println(K线列表.get(入场点) + "------------开始");
		// Checks up to four rows after the entry point; if no threshold is crossed by then, it
		// returns 0, the invalid case.
		for (int i = 入场点 + 1; i < 入场点 + 5 && i < K线列表.size(); i++)
		{
			String[] 某一天K线 = K线列表.get(i).split(",");
			float 涨幅1 = 计算涨幅(入场价, Float.valueOf(某一天K线[2]));
			float 跌幅2 = 计算跌幅(入场价, Float.valueOf(某一天K线[3]));
			// With entry 9.2, field 2 at 9.8 gives a 0.065 rise and field 3 at 9.0 a 0.022 fall,
			// so this returns 1. Values exactly at 0.06 or 0.05 match none of the three tests.
			if (涨幅1 > 0.06 && 跌幅2 < 0.05)
				return 1;
			if (跌幅2 > 0.05 && 涨幅1 < 0.06)
				return -1;
			if (涨幅1 > 0.06 && 跌幅2 > 0.05)
			{
				// When both thresholds are crossed on the same row, field 1 below field 4 counts
				// as failure and anything else as success.
				if (Float.valueOf(某一天K线[1]) < Float.valueOf(某一天K线[4]))
					return -1;
				else
					return 1;
			}

		}

		return 0;

	}

	public static void main(String[] args)
	{
		ArrayList<String> list = 提取一个股票的K线数据("D:/data/stock/工作文档/历史数据/600232.day.txt");
		定位涨停日K线(list);
	}

}
