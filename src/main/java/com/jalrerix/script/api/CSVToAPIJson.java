/*
 * Turns each row of a CSV of API descriptions into a pretty-printed JSON help file. main hands the
 * CSV path to readCSV, which copies the row's columns into an API_Info, derives synLogic from the
 * C syntax when that column is blank, and passes the JSON to writeToFile, which places it in a
 * group/sub-group folder. getSynLogic rewrites a C prototype as a call template with numbered
 * placeholders.
 */
package com.jalrerix.script.api;

import com.jalrerix.script.api.dto.API_Info;
import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

public class CSVToAPIJson implements ScriptConstant {
	/**
	 * Reads API info from a csv file and creates json files for the UI help.
	 * First line is used as header.
	 */
	// csv file headers
	String GROUP = "Group";
	String SubGroup = "SubGroup";
	String ReturnValue = "Return Value";
	String APIName = "API Name";
	String LRFunction = "LR Function";
	String Syntax = "Syntax";
	String Arguments = "Arguments";
	String Description = "Description";
	String Help = "Help";
	String Notes = "Notes";
	String ExampleC = "Example C";
	String Parameterization = "Parameterization";
	String ExampleJava = "ExampleJava";
	String ExampleJs = "ExampleJs";
	String JavaSyntax = "Java Syntax";
	String JsSyntax = "Js Syntax";
	String insertStrC = "insertStrC";
	String insertStrJava = "insertStrJava";
	String insertStrJs = "insertStrJs";
	String synLogic = "synLogic";
	String component = "component";

	String[] HEADERS = { GROUP, SubGroup, ReturnValue, APIName, LRFunction, Syntax, Arguments, Description, Help,
			Notes, ExampleC, Parameterization, ExampleJava, JavaSyntax, insertStrC, insertStrJava, synLogic };

	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("FATAL: Please give csv file path");
			return;
		}
		String csvFilePath = args[0];
		CSVToAPIJson obj = new CSVToAPIJson();
		obj.readCSV(csvFilePath);
	}

	private void readCSV(String csvFilePath) {
		try (Reader in = new FileReader(csvFilePath)) {
			// withFirstRecordAsHeader takes the column names from the CSV's first line, so each
			// name read by record.get below must appear there or the lookup throws.
			Iterable<CSVRecord> records = CSVFormat.DEFAULT.withHeader(HEADERS).withFirstRecordAsHeader().parse(in);
			for (CSVRecord record : records) {
				// creating object
				API_Info api = new API_Info();

				api.setSyntax(record.get(Syntax));
				// A blank synLogic cell is derived from the C syntax, e.g. "int gotoif(char
				// *cond)" becomes "int $ret = $api($1);".
				if (record.get(synLogic) == null || record.get(synLogic).equals(""))
					api.setSynLogic(getSynLogic(api.getSyntax()));
				else
					api.setSynLogic(record.get(synLogic));

				api.setcEx(record.get(ExampleC));
				api.setDescription(record.get(Description));
				api.setHelp(record.get(Help));
				api.setInsertStrC(record.get(insertStrC));
				api.setInsertStrJava(record.get(insertStrJava));
				api.setInsertStrJs(record.get(insertStrJs));
				api.setJavaEx(record.get(ExampleJava));
				api.setJavaSyntax(record.get(JavaSyntax));
				api.setJsEx(record.get(ExampleJs));
				api.setJsSyntax(record.get(JsSyntax));
				api.setName(record.get(APIName));
				api.setArguments(record.get(Arguments));
				api.setNotes(record.get(Notes));
				api.setParameterization(record.get(Parameterization));
				api.setReturns(record.get(ReturnValue));

				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				// The component cell holds a whole API_Info JSON object, and only its component
				// value is kept; a blank cell leaves component null.
				if (record.get(component) == null || record.get(component).equals("")) {
					api.setComponent(null);
				} else {
					API_Info comp = gson.fromJson(record.get(component), API_Info.class);
					api.setComponent(comp.getComponent());
				}
				String apiJson = gson.toJson(api);

				writeToFile(apiJson, api.getName(), record.get(GROUP), record.get(SubGroup));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void writeToFile(String apiJson, String apiName, String group, String subGroup) {
		// Names are trimmed and spaces become underscores, so group "Web Calls" maps to folder
		// "Web_Calls".
		group = group.trim();
		subGroup = subGroup.trim();
		group = group.replaceAll(" ", "_");
		subGroup = subGroup.replaceAll(" ", "_");
		apiName = apiName.trim();

		// A "??" in either group or sub-group sends the api to unknown/unknown.
		if (group.equals("??") || subGroup.equals("??")) {
			subGroup = "unknown";
			group = "unknown";
		}
		// This is the webapps/help/script/api/<group>/<subGroup>/<api>.json layout that the api
		// finder walks.
		String path = FileUtils.getPathStr(NS_WDIR, "webapps", "help", "script", "api", group, subGroup,
				apiName + ".json");
		FileUtils.writeControlFlowFile(path, apiJson.getBytes());
	}

	/**
	 * Convert the c syntax to SynLogic element of API_Info object. If syntax is
	 * int gotoif(char *cond) then SynLogic is <int $ret = $api($1);>
	 */
	public static String getSynLogic(String syntax) {
		String pre = "";
		String para = "";

		// The syntax must be of the form "type name(args)" and end with ")": the space before the
		// name and the final character drive the substrings below.
		String parts[] = syntax.split("\\(");
		String retApiName = parts[0].trim();
		String returnType = retApiName.substring(0, retApiName.lastIndexOf(" "));
		if (!returnType.trim().equals("void"))
			pre = returnType.trim() + " $ret = ";

		String argumentStr = parts[1];
		// Drops the trailing ")" so only the argument list remains.
		argumentStr = argumentStr.substring(0, argumentStr.length() - 1);
		String arg[] = argumentStr.split(",");

		// Each comma-separated argument becomes $1, $2 and so on; "void f(int a, int b)" gives
		// "$api($1, $2);" with no $ret prefix.
		for (int i = 1; i <= arg.length; i++) {

			if (i == 1)
				para += "$api(";

			if (arg.length != i)
				para += "$" + i + ", ";
			else if (arg.length == 1 && arg[0].equals(""))
				para += ");";
			else
				para += "$" + i + ");";
		}
		return pre + para;
	}

	/**
	 * get insert string from syntax.
	 */
	public String getInsertStr(String syntax) {
		String parts[] = syntax.split("\\(");
		String retApiName = parts[0].trim();

		// For "int gotoif(char *cond)" the space is at index 3, giving " gotoif(char *cond)" with
		// its leading space.
		return syntax.substring(retApiName.lastIndexOf(" "));
	}
}
