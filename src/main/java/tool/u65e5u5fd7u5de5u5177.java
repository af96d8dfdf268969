/*
 * Three shared log4j loggers looked up by name, so configuration alone chooses their appenders and
 * files.
 */
package tool;

import org.apache.log4j.Logger;

//日志工具，输出位置见log4j.properties
public class u65e5u5fd7u5de5u5177 {

	public static Logger fileLog = Logger.getLogger("fileLog");
	public static Logger fileErr = Logger.getLogger("fileErr");
	public static Logger fileTrack = Logger.getLogger("fileTrack");
}
