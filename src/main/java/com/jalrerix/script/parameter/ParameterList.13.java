package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.dto.ScriptCommonRequestDTO;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
import com.jalrerix.script.dto.ScriptParamterReq;
import com.jalrerix.script.service.impl.CommonsServiceImpl;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pac1.Bean.Scenario;

public class ParameterList implements ParameterConstant {

	public ScriptParamterReq req;

	boolean isEndWithQuotes(String str, boolean isFirstParse) {
		
		try {
			if (isFirstParse)
				if (str.length() < 2)
					return false;
			if (str.trim().endsWith("\"")) {
				if (str.length() > 1) {
					int i = 2;
					int count = 0;
					while (str.charAt(str.length() - i) == '\\') {
						count++;
						i++;
						if (i >= str.length())
							break;
					}
					if (count % 2 != 0)
						return false;
					else
						return true;
				} else
					return true;
			} else
				return false;
		} catch (Exception e) {
			return false;
		}
	}

	private String getStrToMatch(String[] splited, String[] toCheck, String firstPart, int index,Vector vecForSplitStr) {
		String temp = firstPart;
		
		if (temp.equals(""))
			temp = "\"";
		
		try {
			boolean getDoubleQuotes = false;
			while (splited.length > index && !getDoubleQuotes) {
				index++;
				String tempStr = splited[index].trim();

				for (int i = 0; i < toCheck.length; i++)
					if (tempStr.toUpperCase().startsWith(toCheck[i].toUpperCase()))
						return null;
				vecForSplitStr.add(splited[index]);
				temp += "," + splited[index];
				if (isEndWithQuotes(splited[index], false))
					getDoubleQuotes = true;
			} // while (splited.length > index && !getDoubleQuotes) {

			if (!getDoubleQuotes)
				return null;
			
		} catch (Exception e) {
			return null;
		}
		return temp.trim();
	}

	private String getStringValueForArgument(String[] paramArr, int lineNum, String[] otherArgs, String msg,Vector vecForSplitStr) {
		return getStringValueForArgument(paramArr, lineNum, otherArgs, msg, vecForSplitStr, true);
	}

	private String getStringValueForArgument(String[] paramArr, int lineNum, String[] otherArgs, String msg,Vector vecForSplitStr, boolean isInDoubleQuotes) {
		String[] splitArrByEqual = paramArr[lineNum].split("=");
		splitArrByEqual[1] = splitArrByEqual[1].trim();
		if (splitArrByEqual.length > 2) {
			// the value itself may contain '=', so join the remaining pieces back
			for (int j = 2; j < splitArrByEqual.length; j++)
					splitArrByEqual[1] += "=" + splitArrByEqual[j];
		}

		if (!splitArrByEqual[1].startsWith("\"") && isInDoubleQuotes)
			return null;

		if (!isEndWithQuotes(splitArrByEqual[1], true) && isInDoubleQuotes) {
			splitArrByEqual[1] = getStrToMatch(paramArr, otherArgs, splitArrByEqual[1], lineNum,vecForSplitStr);
			if (splitArrByEqual[1] == null)
				return null;
		}

		if (isInDoubleQuotes)
			splitArrByEqual[1] = splitArrByEqual[1].substring(1,splitArrByEqual[1].length() - 1);

		return splitArrByEqual[1];
	}

	private boolean setPageVec() {
			
	String strCmdName = "nsu_get_page";

		String scriptName = req.getScriptName();
		String projectName = req.getProject();
		String subProjectName = req.getSubProject();
		String profileName = this.req.getWp().getP();
		String workSpacePath = req.getWp().getW() + "/" + profileName;

		String args = "-s " + projectName + "/" + subProjectName + "/" + "scripts" + "/" + scriptName + " -w " + workSpacePath;

		StringBuffer errMsg = new StringBuffer("");
		try {
			CommonsServiceImpl impl = new CommonsServiceImpl();
			ScriptCommonRequestDTO req = new ScriptCommonRequestDTO(args, 2);
			ScriptCommonResponseDTO resp = impl.runCmd(req);
			Vector vecPage = null;
			vecPage = (Vector) resp.getOutput();
			if (resp.isStatus()) {
				return true;
			}else{
				Scenario scen = new Scenario();
				errMsg = scen.getFormattedTestRunMsg(vecPage, "script");
			}
				return false;
		} catch (Exception e) {
			return false;
		}

	}





	public boolean isValidNode(String nodePath, boolean checkEmpty) {
		nodePath = nodePath.trim();
		if (!nodePath.startsWith("<") && !nodePath.endsWith(">"))
			return false;
		boolean isStart = false;
		int startIndex = -1;
		for (int i = 0; i < nodePath.length(); i++) {
			if (nodePath.charAt(i) == '<') {
				startIndex = i;
				isStart = true;
			} else if (nodePath.charAt(i) == '>') {
				if (!isStart)
					return false;
				if (checkEmpty) {
					if (i == startIndex + 1)
						return false;
				}
				isStart = false;
			}
			else if (!isStart)
				return false;
			else if (!Character.isLetterOrDigit(nodePath.charAt(i))
					&& nodePath.charAt(i) != '_')
				return false;
		}
		if (isStart)
			return false;
		return true;
	}

	public String getNodeStr(String node) {
		return node.substring(1, node.indexOf(">"));
	} // public String getNodeStr(String node){

	private boolean isValidORDValue(String ordValue) {
		// check here for out of bound the value is not checked here
		if (ordValue.equals("ALL"))
			return true;
		if (ordValue.equals("ANY"))
			return true;
		if (ordValue.equals("ANY_NONEMPTY"))
			return true;
		if (ordValue.equals("LAST"))
			return true;
		try {
			int ord = Integer.parseInt(ordValue);
			if (ord < 1)
				return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	} // private boolean isValidORDValue(String ordValue){

	public boolean isValidConvert(String value) {
		if (value.toUpperCase().equals("HTMLTOURL"))
			return true;
		if (value.toUpperCase().equals("HTMLTOTEXT"))
			return true;
		if (value.toUpperCase().equals("TEXTTOURL"))
			return true;
		if (value.toUpperCase().equals("URLTOTEXT"))
			return true;
		if (value.toUpperCase().equals("URLTOHTML"))
			return true;
		if (value.toUpperCase().equals("TEXTTOHTML"))
			return true;
		if (value.toUpperCase().equals("TEXTTOBASE64"))
			return true;
		if (value.toUpperCase().equals("BASE64TOTEXT"))
			return true;
		if (value.toUpperCase().equals("TEXTTOHEX"))
			return true;
		return false;
	} // public boolean isValidConvert(String value){

	public String valueToDayType(int i) {
		if (i == 0)
			return "All Days";
		if (i == 1)
			return "Working Days";
		return "Non Working Days";
	}

	public boolean isValidRedirectionDepth(String value) {
		if (value.toUpperCase().equals("LAST"))
			return true;
		if (value.toUpperCase().equals("ALL"))
			return true;

		Pattern tempPattern = Pattern.compile("^([0-9]+[ ]*[;]{1}[ ]*)*[0-9]+$");
		Matcher m = tempPattern.matcher(value);
		boolean matchFound = m.matches();

		if (matchFound) {
			String[] strArr = value.split(";");
			Vector vecCheckDuplicacy = new Vector();
			for (int i = 0; i < strArr.length; i++) {
				String tempValue = strArr[i].trim();
				if (vecCheckDuplicacy.contains(tempValue))
					return false;
				int tknValue = Integer.parseInt(tempValue);
				if (tknValue < 1 || tknValue > 32)
					return false;

				vecCheckDuplicacy.add(tempValue);
			}
			return true;
		} // if(matchFound){
		try {
			int redirectionDepth = Integer.parseInt(value);
			if (redirectionDepth < 1 || redirectionDepth > 32)
				return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	} // public boolean isValidRedirectionDepth(String value){

	public boolean isValidLBMatch(String value) {
		if (value.toUpperCase().equals("FIRST"))
			return true;
		if (value.toUpperCase().equals("CLOSEST"))
			return true;
		try{
			Integer.parseInt(value);
		}catch(Exception e){
			return false;
		}
		return true;
	} // public boolean isValidLBMatch(String value){

	
	public boolean isValidActionOnNotFound(String value){
		if(value.toUpperCase().equals("ERROR"))
			return true;
		if(value.toUpperCase().equals("WARNING"))
			return true;
		return false;
	} // public boolean isValidActionOnNotFound(String value){

	public boolean isValidSearchIn(String value){
		if(value.toUpperCase().equals("BODY"))
			return true;
		if(value.toUpperCase().equals("VARIABLE"))
			return true;
		if(value.toUpperCase().equals("HEADER"))
			return true;
		if(value.toUpperCase().equals("ALL"))
			return true;
		return false;
	} // public boolean isValidSearchIn(String value){

	public boolean isValidRetainPreValue(String value){
		if(!value.toUpperCase().equals("\"YES\"") && !value.toUpperCase().equals("\"NO\""))
			return false;
		return true;
	} // public boolean isValidRetainPreValue(String value){

	

	public String getStrValueOfConvert(int value) {
		if (value == 1)
			return "HTMLToURL";
		if (value == 2)
			return "HTMLToText";
		if (value == 3)
			return "TextToUrl";
		if (value == 4)
			return "UrlToText";
		if (value == 5)
			return "UrlToHtml";
		if (value == 6)
			return "TextToHtml";
		if (value == 7)
			return "TextToBase64";
		if (value == 8)
			return "Base64ToText";
		if (value == 9)
			return "TextToHex";
		return "-";
	} // public String getStrValueOfConvert(int value) {

	public String getStrValueOfActionOnNotFound(int value){
		if(value==1)
			return "Error";
		if(value==0)
			return "Warning";
		return "-";
	} // public String getStrValueOfActionOnNotFound(int value){
	
		public int getIntValueOfConvert(String value) {
		if (value.toUpperCase().equals("HTMLTOURL"))
			return 1;
		if (value.toUpperCase().equals("HTMLTOTEXT"))
			return 2;
		if (value.toUpperCase().equals("TEXTTOURL"))
			return 3;
		if (value.toUpperCase().equals("URLTOTEXT"))
			return 4;
		if (value.toUpperCase().equals("URLTOHTML"))
			return 5;
		if (value.toUpperCase().equals("TEXTTOHTML"))
			return 6;
		if (value.toUpperCase().equals("TEXTTOBASE64"))
			return 7;
		if (value.toUpperCase().equals("BASE64TOTEXT"))
			return 8;
		if (value.toUpperCase().equals("TEXTTOHEX"))
			return 9;
		return -1;
	} // public int getIntValueOfConvert(String value) {
	
	public int getIntValueOfActionOnNotFound(String value) {
		if (value.toUpperCase().equals("ERROR"))
			return 1;
		if (value.toUpperCase().equals("WARNING"))
			return 0;
	
		return -1;
	} // public int getIntValueOfActionOnNotFound(String value) {
	
	public int getIntValueOfSearchIn(String value) {
		if (value.toUpperCase().equals("BODY"))
			return 0;
		if (value.toUpperCase().equals("VARIABLE"))
			return 3;
		if (value.toUpperCase().equals("HEADER"))
			return 1;
		if (value.toUpperCase().equals("ALL"))
			return 2;
		
		return -1;
	} // public int getIntValueOfSearchIn(String value) {
	

	
} // public class ParameterList implements ParameterConstant{
