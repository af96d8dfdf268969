/*
 * Runs SQL through one lazily opened JDBC connection that all callers share. The most recent
 * statement and result set are kept in static fields, so 关闭游标 closes whatever the last call
 * created, and concurrent callers overwrite each other's handles. Errors are logged, not thrown.
 */
package tool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

//数据库工具，与止损系统使用同一个数据库
public class u6570u636eu5e93u5de5u5177 {

	static String url = "jdbc:mysql:///stock";
	static String userName = "root";
	static String password = "";
	static Connection con = null;
	static Statement stat = null;
	static ResultSet rs = null;

	private static Connection 获取连接() throws Exception {
		// The connection is opened once and then reused, and it is not reopened if it later drops.
		if (con == null) {
			Class.forName("com.mysql.jdbc.Driver");
			con = DriverManager.getConnection(url, userName, password);
		}
		return con;
	}

	/**
	 * The caller reads the returned set and then calls 关闭游标.
	 */
	public static ResultSet 查询数据库(String sql) {
		try {
			stat = 获取连接().createStatement();
			rs = stat.executeQuery(sql);
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
		return rs;
	}

	//参数依次填入sql中的?
	public static void 更新数据库(String sql, String... 参数) {
		try {
			PreparedStatement 语句 = 获取连接().prepareStatement(sql);
			for (int i = 0; i < 参数.length; i++) {
				// JDBC parameters are 1-based, so 参数[0] fills the first ?.
				语句.setString(i + 1, 参数[i]);
			}
			// Stored so that 关闭游标 can close it.
			stat = 语句;
			语句.executeUpdate();
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
	}

	//一次批量执行
	public static void 批量更新数据库(ArrayList<String> sql列表) {
		try {
			stat = 获取连接().createStatement();
			for (String sql : sql列表) {
				stat.addBatch(sql);
			}
			// All queued statements go to the server in one executeBatch call.
			stat.executeBatch();
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
	}

	public static void 关闭游标() {
		try {
			if (rs != null) {
				rs.close();
			}
			if (stat != null) {
				stat.close();
			}
		} catch (Exception e) {
			u65e5u5fd7u5de5u5177.fileErr.error(e, e);
		}
	}
}
