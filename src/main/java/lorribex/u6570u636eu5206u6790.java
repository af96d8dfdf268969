/*
 * Screens one stock's per-minute price line, average-price line and volume arrays for intraday
 * alert patterns. Each check works from the minute index that 时间转下标 gives for the record's time.
 * 股价分时异常 skips codes already in the shared set on u5185u5b58u6570u636e and adds a code once the
 * other class's 分时预警 accepts it. This class's own 分时预警 sends minutes 4 to 34 to 黄白线强势 and other
 * minutes to 快速上涨, then combines the result with a name check and a size check. Rejection reasons
 * go through 跟踪个股状态, which prints only for the tracked name.
 */
package lorribex;

import java.util.ArrayList;
import java.util.HashMap;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

public class u6570u636eu5206u6790 {

	/**
	 * Filled only while empty, by 检查需要预警股票状况. Each key is the text before the first "-" of a line,
	 * and the value is the next "-" piece. A key that repeats keeps its last value.
	 */
	public static HashMap<String, String> 预警集合 = new HashMap<String, String>();
	/**
	 * 跟踪个股状态 prints only for a stock whose name equals this value.
	 */
	public static String 跟踪名称 = "WW";// 这个是用来跟踪特定的股票的

	/**
	 * The minimum minute index for the new-high checks. 堆量上行 also relies on it so that it can look
	 * back four minutes.
	 */
	public static final int 横盘时间 = 10;

	public static boolean 股价分时异常(u5b9eu65f6u4fe1u606f 实时信息实例) {

		if (实时信息实例 == null) return false;
		// Once a code is in the set, later calls for that code return false without running the
		// check again. Each code therefore alerts only once while it stays in the set.
		if (!u5185u5b58u6570u636e.已经预警股票集.contains(实时信息实例.股票代码)) {
			if (u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8.分时预警(实时信息实例)) {
				u5185u5b58u6570u636e.已经预警股票集.add(实时信息实例.股票代码);
				return true;
			}
		}
		return false;

	}

	public static boolean 快速上涨(u5b9eu65f6u4fe1u606f 实时信息实例) {

		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);

		// 条件1 十点之前
		if (index < 65) {
			跟踪个股状态(实时信息实例.股票名称, "01." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
					+ false + "\t" + 实时信息实例.昨收盘价);
			return false;
		}

		// 条件2 之前的白线横盘
		if (index >= 65) {
			// The price line from minute 1 up to, but not including, index-5 must range less than
			// 2% of the previous close. For example, at index 70 the window is minutes 1 to 64.
			if (!白线差幅小(实时信息实例, 1, index - 5, 0.02f)) {
				跟踪个股状态(实时信息实例.股票名称, "03." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
						+ false + "\t" + 实时信息实例.昨收盘价);
				return false;
			}
		}

		// 条件3 成交量放大过
		int 大成交量 = 0;
		// Looks at the last five minutes, the current one included, and counts the minutes whose
		// volume times price exceeds 500,000. For example, 20,000 shares at 30 gives 600,000,
		// which counts. At least two such minutes are needed.
		for (int i = index - 4; i <= index; i++) {
			if (实时信息实例.分钟成交量[i] * 实时信息实例.现价白线[i] > 50 * 10000) {
				大成交量++;
			}
		}
		if (大成交量 < 2) {// 只要有大单，就认为是主动性买入
			跟踪个股状态(实时信息实例.股票名称, "04." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
					+ false + "\t" + 实时信息实例.昨收盘价);
			return false;

		}

		if (实时信息实例.昨收盘价 <= 0) {// 前收盘价为0 则不预警
			跟踪个股状态(实时信息实例.股票名称, "06." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
					+ false + "\t" + 实时信息实例.昨收盘价);
			return false;
		}

		if (!股价创盘中新高(实时信息实例)) {// 条件是股价创盘中新高

			跟踪个股状态(实时信息实例.股票名称, "07." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
					+ false + "\t" + 实时信息实例.昨收盘价);

			return false;
		}

		return true;

	}

	public static boolean 黄白线强势(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);

		// Minutes outside 4 to 239 fall to the else branch, which logs step "7." and returns
		// false.
		if (index > 3 && index < 240) {
			// 条件1
			// 前3分钟 不判断
			if (实时信息实例.现价白线[index] - 0.01 < 实时信息实例.均价黄线[index]) { // 现价与均价的小数位数不同，留 0.01 的余量

				跟踪个股状态(实时信息实例.股票名称, "0." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
						+ 实时信息实例.现价白线[index] + "\t" + 实时信息实例.均价黄线[index]);
				return false;
			}

			// 条件1.3 十分钟内现价不能低于开盘第一分钟
			if (index < 10 && 实时信息实例.现价白线[index] < 实时信息实例.现价白线[0]) {
				跟踪个股状态(实时信息实例.股票名称, "1." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
						+ 实时信息实例.现价白线[index] + "\t" + 实时信息实例.现价白线[0]);
				return false;
			}
			// 条件2 最近一段时间内现价不能低于均线
			if (index >= 10) {
				// The lookback is 8 minutes for index 10 to 15 and 10 minutes above 15. For
				// example, index 12 checks minutes 4 to 11 and index 20 checks 10 to 19. The
				// current minute was already checked above.
				int 起点 = index - 8;
				if (index > 15) {
					起点 = index - 10;
				}
				for (int i = 起点; i < index; i++) {
					if (实时信息实例.现价白线[i] < 实时信息实例.均价黄线[i]) {
						跟踪个股状态(实时信息实例.股票名称, "2." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
								+ false + "\t" + 实时信息实例.现价白线[i] + "\t"
								+ 实时信息实例.均价黄线[i] + "\t" + i);
						return false;
					}
				}
			}
			// 条件2.1 十分钟内现价不能低于均线
			if (index < 10) {
				// Before minute 10, every minute since the open must stay at or above the average
				// line.
				for (int i = 0; i < index; i++) {
					if (实时信息实例.现价白线[i] < 实时信息实例.均价黄线[i]) {
						跟踪个股状态(实时信息实例.股票名称, "2.1." + 实时信息实例.股票名称 + "\t"
								+ 实时信息实例.时间 + "\t" + false + "\t"
								+ 实时信息实例.现价白线[i] + "\t" + 实时信息实例.均价黄线[i] + "\t"
								+ i);
						return false;
					}
				}
			}

			// 条件3
			int 最高成交量 = 0;
			// Finds the largest one-minute volume from the open through the current minute.
			for (int i = 0; i <= index; i++) {
				if (实时信息实例.分钟成交量[i] > 最高成交量) {
					最高成交量 = 实时信息实例.分钟成交量[i];
				}
			}

			// Both parts use integer division, so the second test rejects volumes under 60,000;
			// for example, 59,999 / 100 = 599. The first test rejects when the peak volume times
			// the current price is under 500,000.
			if (最高成交量 * 实时信息实例.现价白线[index] < 50 * 10000
					|| 实时信息实例.分钟成交量[index] / 100 < 600) {// 用最高成交量来判断
				跟踪个股状态(实时信息实例.股票名称,
						"4." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t" + false
								+ "\t" + (最高成交量 * 实时信息实例.现价白线[index] < 50 * 10000) + "\t"
								+ (实时信息实例.分钟成交量[index] / 100 < 600) + "\t"
								+ 实时信息实例.分钟成交量[index] / 100);
				return false;
			}

			// The current price must be 3% to 5% above the previous close; with a close of 10.00,
			// that means 10.30 to 10.50. A close that is not positive skips this test, and the
			// next check rejects it.
			if (实时信息实例.昨收盘价 > 0 && 实时信息实例.现价白线[index]
					/ 实时信息实例.昨收盘价 < 1.03 || 实时信息实例.昨收盘价 > 0
					&& 实时信息实例.现价白线[index] / 实时信息实例.昨收盘价 > 1.05) {
				跟踪个股状态(实时信息实例.股票名称, "5." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
						+ false + "\t" + (实时信息实例.昨收盘价 > 0 && 实时信息实例.现价白线[index]
								/ 实时信息实例.昨收盘价 < 1.03));

				return false;
			}

			if (实时信息实例.昨收盘价 <= 0) {
				跟踪个股状态(实时信息实例.股票名称, "5.1." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间
						+ "\t" + false + "\t" + 实时信息实例.昨收盘价);
				return false;
			}

			// 条件6：实时信息实例.现价白线条件：过去5分钟，涨幅大于2%
			if (index > 5 && 实时信息实例.昨收盘价 > 0
					&& (实时信息实例.现价白线[index] - 实时信息实例.现价白线[index - 5])
							/ 实时信息实例.昨收盘价 < 0.02) {
				跟踪个股状态(实时信息实例.股票名称, "5.2." + 实时信息实例.股票名称 + "\t"
						+ 实时信息实例.时间 + "\t" + false + "\t" + 实时信息实例.昨收盘价);
				return false;
			}

			if (index >= 35 && !均线是否平缓(实时信息实例, index - 35, index - 5)) {
				// 条件7：均线平缓
				跟踪个股状态(实时信息实例.股票名称, "5.3." + 实时信息实例.股票名称 + "\t"
						+ 实时信息实例.时间 + "\t" + false + "\t" + 实时信息实例.昨收盘价);
				return false;
			}

			跟踪个股状态(实时信息实例.股票名称,
					"6." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t" + true
							+ "\t" + 实时信息实例.现价白线[index] + "\t"
							+ 实时信息实例.均价黄线[index] + "\t昨收:" + 实时信息实例.昨收盘价);
			return true;
		} else {
			跟踪个股状态(实时信息实例.股票名称, "7." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t"
					+ false + "\t" + 实时信息实例.现价白线[index] + "\t"
					+ 实时信息实例.均价黄线[index]);
			return false;
		}

	}

	public static boolean 分时预警(u5b9eu65f6u4fe1u606f 实时信息实例) {

		// 开盘35分钟内看黄白线强势，之后看快速上涨；都要求总市值不大且不是ST股票
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// Both flags are computed before the branch, so the size and name checks run on every
		// call.
		boolean 总市值相对小 = 总市值相对小(实时信息实例);
		boolean 不能为ST股票 = 不能为ST股票(实时信息实例);
		if (index > 3 && index < 35) {
			return 黄白线强势(实时信息实例) && 不能为ST股票 && 总市值相对小;
		} else {
			return 快速上涨(实时信息实例) && 不能为ST股票 && 总市值相对小;
		}

	}

	public static boolean 股价创盘中新高(u5b9eu65f6u4fe1u606f 实时信息实例) {
		// 以10分钟定义开盘，所以要在10分钟之后
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// Passes only when both the day's high and the current price exceed 五前最高价[0].
		if (index >= 横盘时间 && 实时信息实例.今最高价 > 实时信息实例.五前最高价[0]
				&& 实时信息实例.现价白线[index] > 实时信息实例.五前最高价[0]) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean 成交量创盘中新高(u5b9eu65f6u4fe1u606f 实时信息实例) {

		return 堆量上行(实时信息实例);
	}

	public static boolean 堆量上行(u5b9eu65f6u4fe1u606f 实时信息实例) {

		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// index >= 横盘时间 (10) keeps index-4 .. index inside the array.
		if (index >= 横盘时间) {
			// 最近5分钟内任一分钟成交量超过五前最高量
			boolean 成交量创盘中新高 = 实时信息实例.分钟成交量[index] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 1] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 2] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 3] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 4] > 实时信息实例.五前最高量;// 成交量创盘中新高

			// Integer division, so 目前是大单 needs at least 60,100 shares and 非巨量 needs fewer than
			// 400,000.
			boolean 目前是大单 = 实时信息实例.分钟成交量[index] / 100 > 600;// 普通大单
			boolean 非巨量 = 实时信息实例.分钟成交量[index] / 100 < 4000;

			// 每分钟成交量不低于下一分钟的1.5倍以上回落
			boolean 堆量上行 = 实时信息实例.分钟成交量[index] * 1.5 > 实时信息实例.分钟成交量[index - 1]
					&& 实时信息实例.分钟成交量[index - 1] * 1.5 > 实时信息实例.分钟成交量[index - 2]
					&& 实时信息实例.分钟成交量[index - 2] * 1.5 > 实时信息实例.分钟成交量[index - 3]
					&& 实时信息实例.分钟成交量[index - 3] * 1.5 > 实时信息实例.分钟成交量[index - 4];

			int 特大单数量 = 0;
			int 误差数 = 0;
			for (int i = index - 4; i <= index; i++) {
				if (实时信息实例.分钟成交量[i] / 100 >= 1500) {// 特大单
					特大单数量++;
				}
				// The condition i > index - 3 limits this to the last three minutes, each compared
				// with the minute before it.
				if (i > index - 3) {// 成交量回落计为误差，回落过多再加一次
					if (实时信息实例.分钟成交量[i - 1] > 实时信息实例.分钟成交量[i]) {
						误差数++;
						if (实时信息实例.分钟成交量[i] > 0) {
							// The quotient is taken as a float, so 330/200 = 1.65 adds a second error
							// and 300/200 = 1.5 does not. The check just above keeps the divisor
							// nonzero.
							if ((float) 实时信息实例.分钟成交量[i - 1] / 实时信息实例.分钟成交量[i] > 1.6) {
								误差数++;
							}
						}
					}
				}
				if (i > index - 3) {
					if (实时信息实例.分钟成交量[i - 1] > 0
							&& 实时信息实例.分钟成交量[i] > 实时信息实例.分钟成交量[i - 1]) {
						if (实时信息实例.分钟成交量[i] > 0) {
							// Also a float quotient, so "> 4" means the current minute is more than 4
							// times the previous one. The guard above keeps the previous minute
							// nonzero.
							if ((float) 实时信息实例.分钟成交量[i] / 实时信息实例.分钟成交量[i - 1] > 4) {// 突然放量过大也计为误差
								误差数++;
							}
						}
					}

				}

			}
			// Passes only when no error was counted.
			boolean 误差次数小于2 = 误差数 < 1;

			boolean 特大单比较多 = 特大单数量 >= 5;

			// The volume new high is required in both cases. Beyond it, the check needs either the
			// strict pattern or five minutes that each have at least 150,000 shares.
			if (成交量创盘中新高 && (目前是大单 && 非巨量 && 堆量上行 && 误差次数小于2 || 特大单比较多)) {

				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	public static boolean 总市值相对小(u5b9eu65f6u4fe1u606f 实时信息实例) {
		// A code missing from the map gives false. A value under 3E10 gives true.
		if (u5185u5b58u6570u636e.流通盘.get(实时信息实例.股票代码) != null
				&& u5185u5b58u6570u636e.流通盘.get(实时信息实例.股票代码).floatValue() < 3E10F) {
			return true;
		}
		return false;
	}

	public static boolean 目前涨幅小(u5b9eu65f6u4fe1u606f 实时信息实例) {

		// Returning here when the close is not positive avoids dividing by zero below.
		if (实时信息实例.昨收盘价 <= 0) {
			return false;
		}
		float 涨幅 = (实时信息实例.现价白线[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)] - 实时信息实例.昨收盘价)
				/ 实时信息实例.昨收盘价;
		float 跌幅 = (实时信息实例.现价白线[u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间)] - 实时信息实例.昨收盘价)
				/ 实时信息实例.昨收盘价;
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// True when the change is below +5% and above -1%. With a close of 10, a price of 10.30
		// passes and 9.85 (-1.5%) fails.
		if (index < 20 && 涨幅 < 0.05f || index >= 20 && 涨幅 < 0.05f) {
			if (跌幅 > -0.01f) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public static boolean 不能为ST股票(u5b9eu65f6u4fe1u606f 实时信息实例) {
		// Any uppercase "S" anywhere in the name gives false.
		if (实时信息实例.股票名称.indexOf("S") == -1) {
			return true;
		}
		return false;
	}

	public static boolean 现价和均价强势(u5b9eu65f6u4fe1u606f 实时信息实例) {

		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// Minutes before 10 are accepted with no check.
		if (index < 横盘时间) {
			return true;
		}

		if (index >= 横盘时间 && index < 35) {

			// The start point is the smaller of index-5 and 10. Index 13 checks minutes 8 to 12,
			// and index 20 checks 10 to 19.
			int 起点 = index - 5;
			if (起点 > 10) {
				起点 = 10;
			}
			for (int i = 起点; i < index; i++) {
				if (实时信息实例.现价白线[i] < 实时信息实例.均价黄线[i]) {
					return false;
				}
			}
			return true;

		} else {
			// From minute 35, the result depends on the average line between index-30 and index-5.
			if (均线是否平缓(实时信息实例, index - 30, index - 5)) {

				return true;
			}
		}

		return false;
	}

	public static boolean 均线是否平缓(u5b9eu65f6u4fe1u606f 实时信息实例, int 始, int 终) {
		int 次数 = 0;
		// Counts the steps where the average line falls from one minute to the next.
		for (int i = 始; i < 终; i++) {
			if (实时信息实例.均价黄线[i] > 实时信息实例.均价黄线[i + 1]) {
				次数++;
			}
		}
		// A line that never falls and rises less than 1% of the previous close counts as flat.
		if (次数 == 0 && (实时信息实例.均价黄线[终] - 实时信息实例.均价黄线[始]) / 实时信息实例.昨收盘价 < 0.01f) {
			return true;// 均线一直未下行且涨幅小于1%
		}
		// Otherwise, every fifth sample from 始 must lie within 0.3% above to 0.5% below the value
		// at 终. With a close of 10, 终 minus the sample must fall between -0.03 and 0.05.
		for (int i = 始; i < 终; i = i + 5) {
			if ((实时信息实例.均价黄线[终] - 实时信息实例.均价黄线[i]) / 实时信息实例.昨收盘价 > 0.005f
					|| (实时信息实例.均价黄线[终] - 实时信息实例.均价黄线[i]) / 实时信息实例.昨收盘价 < -0.003f) {
				return false;
			}
		}
		return true;
	}

	public static boolean 白线差幅小(u5b9eu65f6u4fe1u606f 实时信息实例, int 首, int 尾, float 百分) {
		float 白线最大值 = 0;
		float 白线最小值 = 1000;
		float 周期最大值 = 0;
		float 周期最小值 = 1000;
		for (int i = 首; i < 尾; i++) {
			if (实时信息实例.现价白线[i] > 白线最大值) {
				白线最大值 = 实时信息实例.现价白线[i];
			}
			if (实时信息实例.现价白线[i] < 白线最小值) {
				白线最小值 = 实时信息实例.现价白线[i];
			}
			// The average line is sampled 30 minutes ahead, and only where that point is still
			// before 尾. Its spread is compared as an absolute 0.03. When no point qualifies, the
			// maximum stays 0 and the minimum 1000, so this test passes.
			if (i + 30 < 尾 && 实时信息实例.均价黄线[i + 30] > 周期最大值) {
				周期最大值 = 实时信息实例.均价黄线[i + 30];
			}
			if (i + 30 < 尾 && 实时信息实例.均价黄线[i + 30] < 周期最小值) {
				周期最小值 = 实时信息实例.均价黄线[i + 30];
			}
		}
		if ((白线最大值 - 白线最小值) / 实时信息实例.昨收盘价 < 百分 && 周期最大值 - 周期最小值 < 0.03f) {
			return true;
		}
		跟踪个股状态(实时信息实例.股票名称,
				"00." + 实时信息实例.股票名称 + "\t" + 实时信息实例.时间 + "\t差价:("
						+ 白线最大值 + "-" + 白线最小值 + ")/"
						+ 实时信息实例.昨收盘价 + "="
						+ (白线最大值 - 白线最小值));
		return false;
	}

	public static void 检查需要预警股票状况(u5b9eu65f6u4fe1u606f 实时信息实例, String 状态) {

		// The file is read once, when the map is first empty; each line is split on "-".
		if (预警集合.size() == 0) {
			ArrayList<String> 临时列表 = u6587u4ef6u5904u7406u5de5u5177.读取文本数据(u914du7f6eu6587u4ef6.storePath
					+ "2012-06-19codelist3.txt");
			for (int i = 0; i < 临时列表.size(); i++) {
				预警集合.put(临时列表.get(i).split("-")[0],
						临时列表.get(i).split("-")[1]);
			}
		}
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);

		// Prints only when the name is in the map and its stored time maps to the current minute.
		if (预警集合.get(实时信息实例.股票名称) == null
				|| u65f6u95f4u5de5u5177.时间转下标(预警集合.get(实时信息实例.股票名称)) != index) {// 不在预警数据集则直接退出
			return;
		}

		System.out.println("------" + 实时信息实例.股票代码 + " " + 实时信息实例.股票名称 + " "
				+ 实时信息实例.时间 + " " + 状态 + " " + 实时信息实例.分钟成交量[index - 4] + ","
				+ 实时信息实例.分钟成交量[index - 3] + "," + 实时信息实例.分钟成交量[index - 2] + ","
				+ 实时信息实例.分钟成交量[index - 1] + "," + 实时信息实例.分钟成交量[index] + " "
				+ 实时信息实例.五前最高量

		);

	}

	private static void 跟踪个股状态(String name, String info) {
		// Needs the tab-led time field to start with 14:3 as well as the tracked name.
		if (name.equals(跟踪名称) && info.indexOf("\t14:3") != -1) {
			System.out.println(info);
		}
	}

	private static float 白线波动率小(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int 分钟 = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		// Returns 0 up to minute 61. Otherwise it sums the absolute one-minute changes from 分钟-60
		// to 分钟-4 and divides by the average at 分钟-3. At minute 100, that is 57 differences.
		if (分钟 <= 60 + 1) {
			return 0;
		} else {
			float[] 白线 = 实时信息实例.现价白线;
			float total = 0;
			for (int i = 分钟 - 60; i < 分钟 - 3; i++) {
				total += Math.abs(白线[i] - 白线[i - 1]);
			}
			return total / 实时信息实例.均价黄线[分钟 - 3];
		}
	}

	private static boolean 盘中最低价在十点半之前(u5b9eu65f6u4fe1u606f 实时信息实例) {
		// Returns true for any input.
		return true;
	}

	private static boolean 日线调整到位() {
		return false;
	}

}
