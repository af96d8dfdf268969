/*
 * Callable that waits five seconds, then prints and returns its fixed message.
 */
package tool;

import java.util.concurrent.Callable;

class u8759u8760u4fa0 implements Callable {

	public Object call() throws Exception {
		Thread.sleep(5 * 1000);
		String result = "蝙蝠侠：：：经过一番厮杀取得《葵花宝典》上半部";
		System.out.println(result);
		return result;
	}
}
