/*
 * Puts a string on the system clipboard as plain text.
 */
package tool;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

//剪贴板工具
public class u526au8d34u677fu5de5u5177 {

	public static void setSysClipboardText(String 文本) {
		StringSelection 内容 = new StringSelection(文本);
		// A null owner means no callback runs when another program replaces the contents.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(内容, null);
	}
}
