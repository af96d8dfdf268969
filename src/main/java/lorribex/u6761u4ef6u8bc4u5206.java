/*
 * Scores a stock's minute snapshot as the sum of five parts, each a raw 10 times a public static
 * weight when it applies. Only the price part (a break above 五前最高价[0]) and the volume part (tests
 * on the last five minute volumes) depend on the data; the other three always add their fixed
 * amount. 总分数 stores a text breakdown in the shared static 总分数构成, which 打印分数构成 prints, so 总分数 must
 * run before printing.
 */
package lorribex;

import tool.u65f6u95f4u5de5u5177;

public class u6761u4ef6u8bc4u5206 {

	/**
	 * The weights are not final, so callers can change them. With the defaults the total is 400
	 * with neither new high, 700 with one and 1000 with both.
	 */
	public static float 成交价权重 = 30f;

	public static float 成交量权重 = 30f;

	public static float 黄线白线权重 = 20f;

	public static float 涨幅权重 = 10f;

	public static float 日K线权重 = 10f;

	/**
	 * Below this minute index both new-high tests return false and 现价和均价强势 returns true.
	 */
	public final static int 横盘时间 = 10;

	public static String 总分数构成 = "";

	public static String 成交价分数构成 = "";

	public static String 成交量分数构成 = "";

	public static String 黄白线分数构成 = "";

	public static String 涨幅分数构成 = "";

	public static String 日K线分数构成 = "";

	/**
	 * 输出总分构成信息
	 */
	public static void 打印分数构成() {
		System.out.println(总分数构成);

		System.out.println("--" + 成交价分数构成);
		System.out.println("--" + 成交量分数构成);
		System.out.println("--" + 黄白线分数构成);
		System.out.println("--" + 涨幅分数构成);
		System.out.println("--" + 日K线分数构成);
	}

	/**
	 * 根据股票实时信息获取该股票的分数
	 * 
	 * @param 实时信息实例
	 * @return
	 */
	public static float 总分数(u5b9eu65f6u4fe1u606f 实时信息实例) {

		float 总分数 = 0f;
		总分数 += 成交价分数(实时信息实例);
		总分数 += 成交量分数(实时信息实例);
		总分数 += 黄线白线分数(实时信息实例);
		总分数 += 涨幅分数(实时信息实例);
		总分数 += 日K线形态(实时信息实例);

		float 成交价分数 = 成交价分数(实时信息实例);
		// When the price part is 0 the breakdown is just "0", although the returned total still
		// holds the fixed parts, 400 with the default weights.
		if (成交价分数 == 0) {
			总分数构成 = "0";
		} else {

			float 成交量分数 = 成交量分数(实时信息实例);
			float 黄线白线分数 = 黄线白线分数(实时信息实例);
			float 涨幅分数 = 涨幅分数(实时信息实例);
			float 日K线形态分数 = 日K线形态(实时信息实例);

			总分数构成 = 总分数 + "\t成交价:" + 成交价分数 + "\t成交量:" + 成交量分数 + "\t黄白线:"
					+ 黄线白线分数 + "\t涨幅:" + 涨幅分数 + "\t日K线:" + 日K线形态分数;

		}

		return 总分数;
	}

	/**
	 * 开盘横盘时间之后，今最高价和当前价都高于五前最高价[0]
	 * 
	 * @return
	 */
	public static boolean 股价创盘中新高(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if (index >= 横盘时间) {
			if (实时信息实例.今最高价 > 实时信息实例.五前最高价[0]
					&& 实时信息实例.现价白线[index] > 实时信息实例.五前最高价[0]) {
				return true;
			}
		}

		return false;
	}

	public static float 成交价分数(u5b9eu65f6u4fe1u606f 实时信息实例) {
		float 成交价分数 = 0f;
		if (股价创盘中新高(实时信息实例)) {
			成交价分数 = 10;
		}
		// Example: a new high with the default weight gives 10 * 30 = 300; otherwise the result is
		// 0.
		return 成交价分数 * 成交价权重;
	}

	/**
	 * 成交量是否符合堆量上行的条件
	 * 
	 * @return
	 */
	public static boolean 成交量创盘中新高(u5b9eu65f6u4fe1u606f 实时信息实例) {
		return 堆量上行(实时信息实例);
	}

	public static boolean 堆量上行(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if (index >= 横盘时间) {

			// 最近5分钟内有成交量超过五前最高量
			boolean 是否创盘中新高 = 实时信息实例.分钟成交量[index] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 1] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 2] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 3] > 实时信息实例.五前最高量
					|| 实时信息实例.分钟成交量[index - 4] > 实时信息实例.五前最高量;
			// 是否大单
			boolean 目前是大单 = (实时信息实例.分钟成交量[index] / 100) > 600;
			// 非巨量
			boolean 非巨量 = 实时信息实例.分钟成交量[index] / 100 < 4000;
			// 堆量上行：量能有不断放大的趋势
			boolean 堆量上行 = 实时信息实例.分钟成交量[index] * 1.5 > 实时信息实例.分钟成交量[index - 1]
					&& 实时信息实例.分钟成交量[index - 1] * 1.5 > 实时信息实例.分钟成交量[index - 2]
					&& 实时信息实例.分钟成交量[index - 2] * 1.5 > 实时信息实例.分钟成交量[index - 3]
					&& 实时信息实例.分钟成交量[index - 3] * 1.5 > 实时信息实例.分钟成交量[index - 4];

			// 最近5分钟中特大单的分钟数
			int 特大单数量 = 0;

			// 量能回落或突然放大的次数
			int 误差数 = 0;

			// The drop and jump checks run only for i above index - 3, so they compare only the
			// last three minute pairs. Example volumes 100, 120, 150, 140, 200: only 150 to 140
			// falls, and 150 / 140 is under 1.6, so 误差数 ends at 1.
			for (int i = index - 4; i <= index; i++) {
				if (实时信息实例.分钟成交量[i] / 100 >= 1700) {
					特大单数量++;
				}

				// 成交量较前一分钟回落
				if (i > index - 3 && 实时信息实例.分钟成交量[i - 1] > 实时信息实例.分钟成交量[i]) {
					误差数++;

					if (实时信息实例.分钟成交量[i] > 0
							&& 实时信息实例.分钟成交量[i - 1] / 实时信息实例.分钟成交量[i] > 1.6) {
						误差数++;

					}
				}
				// 突然巨量大于4倍
				if (i > index - 3 && 实时信息实例.分钟成交量[i - 1] > 0
						&& 实时信息实例.分钟成交量[i] > 实时信息实例.分钟成交量[i - 1]
						&& 实时信息实例.分钟成交量[i] > 0
						&& 实时信息实例.分钟成交量[i] / 实时信息实例.分钟成交量[i - 1] > 4) {
					误差数++;
				}

			}

			boolean 误差次数小于2 = 误差数 < 2;
			// 最近几分钟有特大单
			boolean 特大单比较多 = 特大单数量 >= 3;
			if (是否创盘中新高) {

				// && binds tighter than ||, so three or more minutes at 1700 or above pass on
				// their own, but only once 是否创盘中新高 holds.
				if (目前是大单 && 非巨量 && 堆量上行 && 误差次数小于2||特大单比较多) {
					return true;
				}
			}
		}
		return false;

	};

	public static float 成交量分数(u5b9eu65f6u4fe1u606f 实时信息实例) {
		float 成交量分数 = 0f;
		if (成交量创盘中新高(实时信息实例)) {
			成交量分数 = 10;
		}
		return 成交量分数 * 成交量权重;
	}

	public static boolean 现价和均价强势(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if (index < 横盘时间) {
			return true;
		} else if (index >= 横盘时间 && index < 35) {

			// 分钟的收盘价都要站在均价线上
			for (int i = index - 横盘时间; i < index; i++) {
				if (实时信息实例.现价白线[i] < 实时信息实例.均价黄线[i]) {
					return false;
				}
			}

			return true;
		} else if (index >= 35 && 均线是否平缓(实时信息实例, index - 30, index - 5)
				) {

			return true;
		}
		return false;
	}

	// 每隔5分钟的均价与end处均价的偏离须在 -0.3% ~ 0.5% 之间
	public static boolean 均线是否平缓(u5b9eu65f6u4fe1u606f 实时信息实例, int start, int end) {
		// Example: start 10 and end 35 check minutes 10, 15, 20, 25 and 30 against 均价黄线[35]. With
		// 昨收盘价 10 and an end average of 10.20, an average of 10.24 gives 0.004 and passes, while
		// 10.16 gives -0.004 and fails.
		for (int i = start; i < end; i = i + 5) {
			if ((实时信息实例.均价黄线[i] - 实时信息实例.均价黄线[end]) / 实时信息实例.昨收盘价 > 0.005f) {
				return false;
			}
			if ((实时信息实例.均价黄线[i] - 实时信息实例.均价黄线[end]) / 实时信息实例.昨收盘价 < -0.003f) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 黄白线分数，目前为固定分数
	 * 
	 * @param 实时信息实例
	 * @return
	 */
	public static float 黄线白线分数(u5b9eu65f6u4fe1u606f 实时信息实例) {

		float 黄线白线分数 = 10f;
		return 黄线白线分数 * 黄线白线权重;
	}

	public static float 涨幅分数(u5b9eu65f6u4fe1u606f 实时信息实例) {

		float 涨幅分数 = 10f;
		return 涨幅分数 * 涨幅权重;
	}

	public static float 日K线形态(u5b9eu65f6u4fe1u606f 实时信息实例) {
		float K线分数 = 10f;
		return K线分数 * 日K线权重;
	}

	public static boolean 满足分数条件(u5b9eu65f6u4fe1u606f 实时信息实例, float 最低分数) {
		// Calls 总分数, so it also overwrites the shared 总分数构成.
		if (总分数(实时信息实例) >= 最低分数) {
			return true;
		}
		return false;
	}

}
