/*
 * Decides whether a stock gets a one-time intraday alert. 分时预警 skips codes already in the shared
 * 已经预警股票集, runs the checks in 信息异动, and adds the code when they pass, so a code in the set is not
 * tested again.
 */
package lorribex;

import tool.u65f6u95f4u5de5u5177;

public class u8fdeu7eedu653eu91cfu7a81u7834u65b0u9ad8 {

	public static boolean 分时预警(u5b9eu65f6u4fe1u606f 实时信息实例) {
		if (实时信息实例 == null) {
			return false;
		}

		if (!u5185u5b58u6570u636e.已经预警股票集.contains(实时信息实例.股票代码)) {

			if (信息异动(实时信息实例)) {
				u5185u5b58u6570u636e.已经预警股票集.add(实时信息实例.股票代码);
				return true;
			}

		}

		return false;
	}

	/**
	 * 连续放量、突破创新高且即时涨幅较低
	 * 
	 * @param 实时信息实例
	 * @return
	 */
	public static boolean 信息异动(u5b9eu65f6u4fe1u606f 实时信息实例) {

		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);

		if (index >=5) {
			
			
			// The three checks short-circuit, so a failed volume test skips both price tests.
			if(  连续放量(实时信息实例) &&突破创新高(实时信息实例)&&即时涨幅较低(实时信息实例)){
				
				return true;
				
			}
		}
		
		return false;

	}
	
	/**
	 * 最近5分钟连续放量
	 * → 最近5分钟有3分钟为特大单(>=1000手)
	 * 
	 * @param 实时信息实例
	 * @return
	 */
	public static boolean 连续放量(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if (index<4) {
			return false;
		}
		int 特大单数量 = 0;
		// Example: volumes divided by 100 of 1200, 800, 1000, 1500 and 900 give three qualifying
		// minutes, so the test passes.
		for (int i = index - 4; i <= index; i++) {
			if( 实时信息实例.分钟成交量[i] / 100 >= 1000){
				特大单数量  ++;
			}
		}
		
		if(特大单数量>=3){
			return true;
		}
		
		
		return false;
	}
	
	/**
	 * 突破创新高
	 * → 今最高价和当前股价都大于 五前最高价[0]
	 * 
	 * @param 实时信息实例
	 * @return
	 */
	public static boolean 突破创新高(u5b9eu65f6u4fe1u606f 实时信息实例) {
		int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
		if (index<4) {
			return false;
		}
		if( 实时信息实例.今最高价>实时信息实例.五前最高价[0] && 实时信息实例.现价白线[index]>实时信息实例.五前最高价[0]){
			return true;
		}

		return false;
	}
	
	/**
	 * 即时涨幅: (当前股价 - 昨收盘价) / 昨收盘价 在 -2% ~ 4% 之间
	 * 
	 * @param 实时信息实例
	 * @return
	 */
   public static boolean 即时涨幅较低(u5b9eu65f6u4fe1u606f 实时信息实例) {
	   int index = u65f6u95f4u5de5u5177.时间转下标(实时信息实例.时间);
	   if (index<4) {
		   return false;
	   }
	   // A close that is zero or negative is rejected before it is used as a divisor below.
	   if(  实时信息实例.昨收盘价 <=0){
		   return false;
	   }
	   
	   // Both variables hold the same ratio, so the test is that it lies strictly between -0.02
	   // and 0.04. With 昨收盘价 10, a price of 10.30 passes and 10.50 fails.
	   float 涨幅 = (  实时信息实例.现价白线[index] - 实时信息实例.昨收盘价 )/ 实时信息实例.昨收盘价;
	   float 跌幅 = (  实时信息实例.现价白线[index] - 实时信息实例.昨收盘价 )/ 实时信息实例.昨收盘价;
	   
	   if( 涨幅 < 0.04f && 跌幅 > -0.02f){
		   return true;
	   }
	   return false;
   }
   
   
	/**
	 * 分时横盘整理的时间，目前始终返回 false
	 * 
	 * @param 实时信息实例
	 * @return
	 */
   public static boolean 横盘较长时间(u5b9eu65f6u4fe1u606f 实时信息实例) {
	   
	   return false;
   }
   

}
