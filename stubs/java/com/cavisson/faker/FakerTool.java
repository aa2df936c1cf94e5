/*
 * Stand-in for the load tester's test data generator behind nsi_faker_tool: hands each column's class
 * ("<Category.method>", e.g. Name.firstName) to the datafaker library as an expression and prints one
 * comma-separated row per record.
 * Usage: FakerTool --class <Category.method> [--class ...] --num <rows>
 */
package com.cavisson.faker;

import java.util.ArrayList;
import java.util.List;

import net.datafaker.Faker;

public class FakerTool {

  public static void main(String[] args) {
    List<String> classes = new ArrayList<String>();
    int num = 1;
    for (int i = 0; i + 1 < args.length; i += 2) {
      if (args[i].equals("--class")) {
        classes.add(args[i + 1]);
      } else if (args[i].equals("--num")) {
        num = Integer.parseInt(args[i + 1]);
      }
    }
    Faker faker = new Faker();
    for (String fakerClass : classes) {
      try {
        faker.expression("#{" + fakerClass + "}");
      } catch (RuntimeException e) {
        System.out.println("ERROR: invalid class " + fakerClass + ": " + e.getMessage());
        System.exit(1);
      }
    }
    for (int row = 0; row < num; row++) {
      List<String> values = new ArrayList<String>();
      for (String fakerClass : classes) {
        values.add(faker.expression("#{" + fakerClass + "}"));
      }
      System.out.println(String.join(",", values));
    }
  }
}
