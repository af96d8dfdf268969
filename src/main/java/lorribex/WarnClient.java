/*
 * main calls 正式运行, which delegates to u9884u8b66u5ba2u6237u7aef.正式运行; any exception passes
 * "000002" to u526au8d34u677fu5de5u5177.setSysClipboardText and is then logged through fileErr.
 * 测试运行 does nothing.
 */
package lorribex;

import tool.u526au8d34u677fu5de5u5177;
import tool.u65e5u5fd7u5de5u5177;

//预警用户端
public class WarnClient {

    public static void 测试运行(String[] args) {

    }

    public static void 正式运行(String[] args) {

        try {
            u9884u8b66u5ba2u6237u7aef.正式运行(args);
        } catch (Exception e) {

            u526au8d34u677fu5de5u5177.setSysClipboardText("000002");

            u65e5u5fd7u5de5u5177.fileErr.error(e, e);
        }
    }

    public static void main(String[] args) {

        正式运行(args);
    }
}
