/*
 * Callable that sleeps five seconds, then prints and returns a fixed message.
 */
package tool;

import java.util.concurrent.Callable;

class u7ae5u67cfu96c4 implements Callable {

	public Object call() throws Exception {
		Thread.sleep(5 * 1000);
		String result = "童柏雄：：：经过一番厮杀取得《葵花宝典》下半部";
		System.out.println(result);
		return result;
	}
}
