/*
 * main runs 测试运行1, which starts one thread that constructs u9884u8b66u670du52a1u7aef and another
 * that replays a dated text file through 从文件加载数据, then loops forever calling
 * u6570u636eu9884u8b66.进行预警分析. The replay thread and the loop share the static maps of
 * u5185u5b58u6570u636e. Replay fills them line by line through u6570u636eu52a0u8f7d and snapshots
 * them to disk, and after hour 15 the loop clears them. 正式运行 runs only the server thread and the
 * analysis loop, and 测试运行2 fetches and prints one quote response.
 */
package lorribex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import tool.u6587u4ef6u5904u7406u5de5u5177;
import tool.u65e5u5fd7u5de5u5177;
import tool.u65f6u95f4u5de5u5177;
import tool.u7f51u9875u5de5u5177;
import tool.u914du7f6eu6587u4ef6;

//预警服务端
public class WarnServer {

    public static void 从文件加载数据(String filePath) {

        // Name data is loaded only while 流通盘 is empty, from codelist.txt under storePath, so
        // repeated calls don't reload it.
        if (u5185u5b58u6570u636e.流通盘.keySet().size() == 0) {
            String fileName = u914du7f6eu6587u4ef6.storePath + "codelist.txt";
            u6570u636eu52a0u8f7d.加载流通盘和名称(fileName);
        }

        String eline = "";
        InputStream is = null;
        try {
            File file = new File(filePath);

            if (u5185u5b58u6570u636e.昨天收盘价集合.size() == 0) {
                // Previous-close data is also loaded only while its map is empty. For storePath +
                // "2014-06-25.txt", the bare name minus ".txt" goes to 取得前一交易日期, and ".txt" is
                // appended to its result.
                u6570u636eu52a0u8f7d.加载昨日收盘价数据(u914du7f6eu6587u4ef6.storePath + u65f6u95f4u5de5u5177.取得前一交易日期(file.getName().replaceAll(".txt", "")) + ".txt");
            }

            is = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
            String line = reader.readLine();
            int 原始下标 = 9;
            while (line != null) { //如果 line 为空说明读完了
                eline = line;

                // 时间 is the integer value of the line's last two characters and 下标 is derived from
                // its last eight. A shorter line or a non-digit ending throws, which ends the
                // whole read in the catch below.
                int 时间 = Integer.valueOf(line.substring(line.length() - 2));
                int 下标 = u65f6u95f4u5de5u5177.时间转下标(line.substring(line.length() - 8));
                // A snapshot is written only when 下标 rises above both the last snapshot's 下标 and
                // 10, after which the reader pauses 10 seconds. For 下标 values 9, 11, 11, 12 that
                // gives snapshots at 11 and 12.
                if (下标 > 原始下标 && 下标 > 10) {
                    u5185u5b58u6570u636e.序列化(u914du7f6eu6587u4ef6.storePath);
                    原始下标 = 下标;
                    u65f6u95f4u5de5u5177.休眠秒数(10);
                }

                // Only lines whose last two digits exceed 30 are applied to memory, so a line
                // ending in 45 is applied and one ending in 30 is skipped.
                if (时间 > 30) {
                    u6570u636eu52a0u8f7d.更新文本记录到内存(line);
                }

                line = reader.readLine(); // 读取下一行
            }
        } catch (Exception e) {
            // The last line read is logged before the exception so the line that failed can be
            // found.
            u65e5u5fd7u5de5u5177.fileErr.error(eline);
            u65e5u5fd7u5de5u5177.fileErr.error(e, e);
        } finally {
            u6587u4ef6u5904u7406u5de5u5177.关闭(is);
        }
    }

    public static void 测试运行1(String[] args) {

        Thread serverThread = new Thread() {
            @Override
            public void run() {
                try {
                    new u9884u8b66u670du52a1u7aef();
                } catch (Exception e) {
                    u65e5u5fd7u5de5u5177.fileErr.error(e, e);
                }
            }
        };
        serverThread.start();

        Thread fileThread = new Thread() {
            @Override
            public void run() {
                try {
                    从文件加载数据(u914du7f6eu6587u4ef6.storePath + "2014-06-25.txt");
                } catch (Exception e) {
                    u65e5u5fd7u5de5u5177.fileErr.error(e, e);
                }
            }
        };
        fileThread.start();

        // The loop runs about one analysis per second. Once 获得现在小时 exceeds 15, 清理内存数据 runs on
        // every pass.
        while (true) {
            u6570u636eu9884u8b66.进行预警分析();

            u65f6u95f4u5de5u5177.休眠毫秒数(1000);

            if (u65f6u95f4u5de5u5177.获得现在小时() > 15) {
                u5185u5b58u6570u636e.清理内存数据();
            }
        }

    }

    public static void 测试运行2(String[] args) {
        String url = "http://hq.sinajs.cn/list=sh601006,sh600000";

        HttpURLConnection httpConnection = u7f51u9875u5de5u5177.get(url);
        System.setProperty("sun.net.client.defaultConnectTimeout", "1");//单位毫秒,连接超时
        System.setProperty("sun.net.client.defaultReadTimeout", "1"); //单位毫秒,读操作超时

        String content = "";
        try (InputStream is = httpConnection.getInputStream()) {
            // 获取网页的返回内容
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));
            String line = reader.readLine();
            while (line != null) { //如果 line 为空说明读完了
                content += line + "\r\n";
                line = reader.readLine();   // 读取下一行
            }

            // For var hq_str_sh601006="a,b"; this yields sh,601006,a,b. Every sh or sz anywhere in
            // the text, including inside the data, gets a comma appended.
            content = content.replace("sh", "sh,").replace("sz", "sz,").replace("var hq_str_", "").replace("=\"", ",").replace("\";", "");
            System.out.println(content);

        } catch (Exception e) {
            u65e5u5fd7u5de5u5177.fileErr.error("请求或读取数据超时");
            try {
                httpConnection.disconnect(); //抛出异常后销毁连接
            } catch (Exception e1) {
                u65e5u5fd7u5de5u5177.fileErr.error("请求或读取数据再次超时");
                u65e5u5fd7u5de5u5177.fileErr.error(u65f6u95f4u5de5u5177.取的格式化时间("HH:mm:ss") + "\t");
            }
        }

    }

    public static void 正式运行(String[] args) {
        Thread serverThread = new Thread() {
            @Override
            public void run() {
                try {
                    new u9884u8b66u670du52a1u7aef();
                } catch (Exception e) {
                    u65e5u5fd7u5de5u5177.fileErr.error(e, e);
                }
            }
        };
        serverThread.start();

        // Unlike 测试运行1, this loop neither sleeps nor clears memory.
        while (true) {
            u6570u636eu9884u8b66.进行预警分析();
        }
    }


    public static void main(String[] args) {

        测试运行1(args);
    }
}
