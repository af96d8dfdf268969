/*
 * Builds synthetic minute lines for one stock, rising 0.02 a minute, with cumulative volume
 * growing by 200000 each minute.
 */
package lorribex;

import java.util.ArrayList;
import java.util.List;

import tool.测试环境;

//600000 从09:30起每分钟涨0.02元、放量20万股的分时行，第10分钟满足连续放量突破新高
public class 预警分时数据 {

	public static List<String> 分时行(int 分钟数) {
		List<String> 行 = new ArrayList<String>();
		for (int m = 0; m < 分钟数; m++) {
			// Minute 10 gives (1000 + 20) / 100 = 10.2.
			float 现价 = (1000 + 2 * m) / 100f;
			行.add(测试环境.分时行("600000", m, 现价, 9.98f, 200000 * (m + 1), 200000f * (m + 1) * 现价));
		}
		return 行;
	}
}
