/*
 * Walks a directory tree collecting files whose names match a glob, and sorts them into named
 * lists of a LogResponse supplied by the caller. The constructor copies settings from a LogFilter.
 * preVisitDirectory prunes numeric partition folders and excluded folders, and visitFile hands
 * each file to findLogsList. findLogsList builds a LogFileInfo with size, modification time,
 * generator and display name, then routes it by category: "hpd" by name prefix, "default" by
 * whether the name contains "Error", and any other category into a list keyed by that category.
 * Results pile up in that one LogResponse for the whole walk.
 */
package com.jalrerix.script.logs;

import com.jalrerix.script.dto.LogFileInfo;
import com.jalrerix.script.dto.LogFilter;
import com.jalrerix.script.dto.LogResponse;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CavLogFinder extends SimpleFileVisitor<Path> {

	private final PathMatcher matcher;
	private LogResponse resp;
	private String category;
	private final PathMatcher excludeDirMatcher;
	private int parentLevel;
	private boolean viewFileEnabled;
	private LogFilter logFilter;
	private static final Logger log = LogManager.getLogger(CavLogFinder.class);

	public CavLogFinder(LogFilter data, LogResponse resp) {
		// Both globs are matched against the last path element only, never the full path.
		this.matcher = FileSystems.getDefault().getPathMatcher("glob:" + data.getFilter());
		this.excludeDirMatcher = FileSystems.getDefault().getPathMatcher("glob:" + data.getExcludeDir());
		this.category = data.getCategory();
		this.parentLevel=data.getParentLevel();
		this.viewFileEnabled = data.isEnableViewFile();
		this.logFilter = data;
		this.resp = resp;
	}

	// Invoke the pattern matching method on each file.
	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
		findLogsList(file);
		return FileVisitResult.CONTINUE;
	}

	// Skips numeric partition directories and directories matching the exclude pattern.
	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
		try {
			
			// isNumeric also accepts a leading minus, so "-3" counts as a partition folder.
			if (logFilter.isSkipPartition() && isNumeric(dir.getFileName().toString()) && !dir.getFileName().toString().contains(".")) {
				// Decimal names are not partitions: they are not skipped, and go on to the exclude check
				Long.parseLong(dir.getFileName().toString());
				return FileVisitResult.SKIP_SUBTREE;
			}
			
			if(excludeDirMatcher!=null && excludeDirMatcher.matches(dir.getFileName())) {
				return FileVisitResult.SKIP_SUBTREE;
			}
			return FileVisitResult.CONTINUE;
		} catch (Exception e) {
			return FileVisitResult.CONTINUE;
		}
	}

	@Override
	public FileVisitResult visitFileFailed(Path file, IOException exc) {
		// An unreadable entry is printed and the walk continues rather than aborting.
		System.err.println(exc);
		return FileVisitResult.CONTINUE;
	}

	// Compares the glob pattern against
	// the file name.
	public void findLogsList(Path file) {
		Path name = file.getFileName();
		if (name != null && matcher != null && matcher.matches(name)) {
			LogFileInfo fileInfo = new LogFileInfo();
			String absPath=file.toAbsolutePath().toString();
			String filter="NetCloud";
			// the generator is the folder below the NetCloud folder
			int genStart = absPath.indexOf("/" + filter + "/") + filter.length() + 2;
			if(absPath.contains("/" + filter + "/") && absPath.indexOf("/", genStart) != -1) {
				
				String genName=absPath.substring(genStart,absPath.indexOf("/",genStart));
				log.debug("genName is : {} for filepath is {} ",genName,name);
				fileInfo.setGenerator(genName );
			}
			// If the attributes cannot be read, size and modified keep whatever defaults
			// LogFileInfo gives them.
			BasicFileAttributes attrs = null;
			try {
				attrs = Files.readAttributes(file, BasicFileAttributes.class);
				fileInfo.setModified(attrs.lastModifiedTime().toMillis());
				fileInfo.setSize(attrs.size());
			} catch (IOException e) {
				e.printStackTrace();
			}
			fileInfo.setFile(true);
			fileInfo.setPath(file.toAbsolutePath().toString());
			if(parentLevel==-1) {
				fileInfo.setName(file.getFileName().toString());
			}else {
				// parentLevel counts up from the file: for "/a/b/c.log", 0 picks "c.log" and 1
				// picks "b".
				String [] tmp=fileInfo.getPath().split("/");
				String str="";
				try {
					str=tmp[tmp.length-(parentLevel+1)];
				}catch(Exception e) {
					// A parentLevel deeper than the path gives a negative index, so the first
					// split element is used instead.
					str=tmp[0];
				}
				fileInfo.setName(str);
			}
			
			if(!viewFileEnabled) {
				fileInfo.setViewFileFlag(false);
			}
			fileInfo.setParentLevel(parentLevel);
					
			switch(category)
			{
			case "hpd":
				addInHPDList(fileInfo);
				break;
				
			case "default":
				addInDebugErrorList(fileInfo);
				break;
				
			default:
				addInCustomCategory(category,fileInfo);
					
			}

		}
	}
	
	private void addInCustomCategory(String category, LogFileInfo fileInfo) {
		resp.getLogs(category).add(fileInfo);
	}

	private void addInHPDList(LogFileInfo fileInfo)
	{
		log.debug("class CavLogFinder | addInHPDList method called ..");
		fileInfo.setHpdLog(true);
		// Empty files are flagged as hpd but added to no list, and names matching none of the
		// prefixes below are dropped.
		if(fileInfo.getSize()!=0) {
			fileInfo.setHyperLinks(false);
			if(fileInfo.getName().startsWith("nsu_start_hpd_debug"))
			{
				resp.getLogs(LogResponse.START_UP_DEBUG_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("nsu_start_hpd_error"))
			{
				resp.getLogs(LogResponse.START_UP_ERROR_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("hpd_sp_debug"))
			{
				resp.getLogs(LogResponse.SETUP_DEBUG_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("hpd_sp_error"))
			{
				resp.getLogs(LogResponse.SETUP_ERROR_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("hpd_rtc_status"))
			{
				resp.getLogs(LogResponse.RTC_DEBUG_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("hpd_debug"))
			{
				resp.getLogs(LogResponse.DEBUG_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("hpd_error"))
			{
				resp.getLogs(LogResponse.ERROR_LOGS).add(fileInfo);
			}
			else if(fileInfo.getName().startsWith("access_log"))
			{
				resp.getLogs(LogResponse.ACCESS_LOGS).add(fileInfo);
			}
		}
	}
	private void addInDebugErrorList(LogFileInfo fileInfo)
	{
		log.debug("class CavLogFinder | addInDebugErrorList method called ..");
		// The match is case-sensitive, so "error.log" goes to the debug list.
		if(fileInfo.getName().indexOf("Error")!=-1) {
			resp.getLogs(LogResponse.ERROR_LOGS).add(fileInfo);
		} else {
			resp.getLogs(LogResponse.DEBUG_LOGS).add(fileInfo);
		}
	}

	public static boolean isNumeric(String str) { 
	  // Accepts an optional minus sign and an optional fractional part, e.g. "12", "-3", "1.5".
	  return str.matches("-?\\d+(\\.\\d+)?"); 
	}
}
