/*
 * Collects directory entries as FileInfo objects in a list that starts empty on every instance.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class DirListRep extends BaseResponse
{
	ArrayList<FileInfo> data = new ArrayList<FileInfo>();
	public void add(String fileName,String path,long size,long lastModified)
	{
		// Duplicates are not checked, so adding the same path twice gives two entries.
		data.add(new FileInfo(fileName, path, size, lastModified));
	}
}
