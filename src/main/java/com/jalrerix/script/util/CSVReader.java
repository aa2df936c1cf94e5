package com.jalrerix.script.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma separated values a line at a time. A comma inside double quotes does not split;
 * quotes and backslashes are kept as they are, the callers strip them.
 */
public class CSVReader {

  private BufferedReader reader;

  public CSVReader(Reader reader) {
    this.reader = new BufferedReader(reader);
  }

  /** The fields of the next line, null at the end. */
  public String[] readNext() throws IOException {
    // Each line is parsed alone: a quoted field cannot span lines.
    String line = reader.readLine();
    if (line == null) {
      return null;
    }
    List<String> fields = new ArrayList<String>();
    StringBuilder field = new StringBuilder();
    boolean inQuotes = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      // A backslash keeps the next character in the field as is, so \" does not toggle quoting and
      // \, does not split. A trailing backslash is kept by itself.
      if (c == '\\' && i + 1 < line.length()) {
        field.append(c).append(line.charAt(++i));
        continue;
      }
      // The quote falls through to the append below and stays in the field.
      if (c == '"') {
        inQuotes = !inQuotes;
      } else if (c == ',' && !inQuotes) {
        fields.add(field.toString());
        field.setLength(0);
        continue;
      }
      field.append(c);
    }
    // The last field is always added: an empty line gives one empty field, and "a," gives "a" and
    // "".
    fields.add(field.toString());
    return fields.toArray(new String[0]);
  }
}
