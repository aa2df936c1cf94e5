/*
 * Orders files by name with the case-sensitive String.compareTo. descending negates the result, so
 * a.c before b.c becomes b.c before a.c.
 */
package com.jalrerix.script.util;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator<File> {

  private boolean descending;

  public FileNameComparator(boolean descending) {
    this.descending = descending;
  }

  @Override
  public int compare(File f1, File f2) {
    int result = f1.getName().compareTo(f2.getName());
    return descending ? -result : result;
  }
}
