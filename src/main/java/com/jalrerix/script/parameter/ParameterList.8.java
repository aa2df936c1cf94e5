package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptDateTimeVarData;
import com.jalrerix.script.util.CSVReader;
import com.jalrerix.script.util.StringUtils;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.Strftime;

public class ParameterList implements ParameterConstant
{
   private static final Logger log = LogManager.getLogger(ParameterList.class);

   private ArrayList methodList = new ArrayList();


   ArrayList<ScriptDateTimeVarData> arrDateTimeParamtersDataObj = new ArrayList<ScriptDateTimeVarData>();


   private HashMap mapVars = null;
   public ArrayList paramLinesArr;


   public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
   public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();

   private boolean scanLineForDateTimeVar(String line, int lineNum, boolean isForDateTime, String scriptType)
   {
      String temp = line.trim();

      if (temp.startsWith("nsl_date_var"))
      {
         int indexForClose = line.lastIndexOf(")");
         if (indexForClose == -1 || indexForClose != ((line.trim().length()) - 2))
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Date Time parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Date Time parameter is not closed at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }

         String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
         String[] paramArr = null;
         try
         {
            CSVReader reader = new CSVReader(new StringReader(strParam));
            paramArr = reader.readNext();
         }
         catch (Exception e)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in in parsing Date Time parameter api. Line:" + line);
            registrationsSpecErrMsg.add("Syntax error in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }
         String paramName = "";
         boolean checkFormat = false;
         boolean checkOffset = false;
         boolean checkRefresh = false;
         boolean checkUnique = false;
         boolean checkdayType = false;
         ScriptDateTimeVarData scriptDateTimeVarData = new ScriptDateTimeVarData();
         scriptDateTimeVarData.setLine(lineNum);
         scriptDateTimeVarData.setToSpecification(getParamToSpecificationStr(line));
         int minDayComparator = 0;
         int maxDayComaprator = 0;
         int rangeFound = 0;
         int minDay = 0;
         int maxDay = 0;
         try
         {
            boolean isVarComplete = false;
            Vector vecForSplitStr = new Vector();

            for (int i = 0; i < paramArr.length; i++)
            {
               paramArr[i] = paramArr[i].trim();
               String upperCaseVal = paramArr[i].toUpperCase().trim();
               if (upperCaseVal.startsWith("FORMAT") && paramArr[i].contains("="))
               {
                  String[] formatArr = paramArr[i].split("=");
                  if (formatArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Format not present in search parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Format' not present in Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }

                  formatArr[1] = formatArr[1].trim();

                  if (formatArr.length > 2)
                  {
                     for (int j = 2; j < formatArr.length; j++)
                     {
                        formatArr[1] = formatArr[1] + "=" + formatArr[j];
                     }
                  }

                  if (!formatArr[1].startsWith("\""))
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "can not get Format value at line : {}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Format' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }

                  if (!isEndWithQuotes(formatArr[1], true))
                  {
                     String[] checkArr = new String[]
                           {
                                 "Format",
                                 "Unique",
                                 "DayType",
                                 "Offset",
                                 "Refresh"
                           };
                     formatArr[1] = getStrToMatch(paramArr, checkArr, formatArr[1], i, vecForSplitStr);
                     if (formatArr[1] == null)
                     {
                        log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "can not get RB value at line : {}", (lineNum + 1));
                        registrationsSpecErrMsg.add("'Format' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(new Integer(lineNum));
                        return false;

                     }
                  }
                  formatArr[1] = formatArr[1].substring(1, formatArr[1].length() - 1);

                  scriptDateTimeVarData.setFormatName(formatArr[1]);

                  String formatUnEsacped = StringUtils.unEscapeStr(formatArr[1]);
                  Strftime strfTime = new Strftime(formatUnEsacped);
                  String sampleDate = strfTime.format(new Date());
                  scriptDateTimeVarData.setSampleName(sampleDate);

                  checkFormat = true;
                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("UNIQUE")) && paramArr[i].contains("="))
               {
                  String[] uniqueArr = paramArr[i].split("=");

                  if (uniqueArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'Unique' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Unique' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                  }
                  else
                  {

                     uniqueArr[1] = uniqueArr[1].trim();

                     if (!isValidUnique(uniqueArr[1]))
                     {
                        log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Invalid unique in Date Time parameter at line - " + (lineNum + 1));
                        registrationsSpecErrMsg.add("Invalid unique value in  Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(new Integer(lineNum));
                     }
                     else
                     {
                        scriptDateTimeVarData.setIsUnique(convertUnique(uniqueArr[1]));
                     }
                  }
                  isVarComplete = true;
               }
               else if ((upperCaseVal.startsWith("DAYTYPE")) && paramArr[i].contains("="))
               {
                  String[] dayTypeArr = paramArr[i].split("=");

                  if (dayTypeArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'DayType' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'DayType' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                  }
                  else
                  {
                     dayTypeArr[1] = dayTypeArr[1].trim();

                     if (!isValidDayType(dayTypeArr[1]))
                     {
                        log.error("Error in scanLineForDateTimeVar is :{}", "Invalid value of Day Type at line : {}", (lineNum + 1));
                        registrationsSpecErrMsg.add("'Day Type' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(new Integer(lineNum));
                     }
                     else
                     {
                        scriptDateTimeVarData.setDayType(convertToDayType(dayTypeArr[1]));
                     }
                  }

                  isVarComplete = true;
               }
               else if (upperCaseVal.startsWith("OFFSET") && paramArr[i].contains("="))
               {
                  String[] offsetArr = paramArr[i].split("=");
                  if (offsetArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'Offset' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Offset Parameter By' (Offset) not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                  }
                  else if (!isValidOffsetForDateTime(offsetArr[1]))
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Invalid value of Day Type : {}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Offset Parameter By' (Offset) value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                  }
                  else
                  {
                     offsetArr[1] = offsetArr[1].trim();
                     if (offsetArr[1].startsWith("-") || offsetArr[1].startsWith("+"))
                     {
                        char toMatch = offsetArr[1].charAt(0);
                        if (toMatch == '-')
                        {
                           scriptDateTimeVarData.setIsPrior(true);
                        }
                        else
                           scriptDateTimeVarData.setIsPrior(false);
                        offsetArr[1] = offsetArr[1].substring(offsetArr[1].indexOf(toMatch) + 1, offsetArr[1].length());
                     }

                     scriptDateTimeVarData.setOffsetName(offsetArr[1]);
                  }
                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("MINDAYS")) && paramArr[i].contains("="))
               {
                  rangeFound++;
                  String[] MinDayArr = paramArr[i].split("=");

                  if (MinDayArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'MinDay' value not present in date time parameter at line :{}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'MinDay' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  try
                  {
                     minDayComparator = Integer.parseInt(MinDayArr[1]); // for
                     // comparing
                     // minDay
                     // with
                     // maxDay
                     minDay = Integer.parseInt(MinDayArr[1]);
                  }
                  catch (Exception e)
                  {
                     log.error("Exception in scanLineForDateTimeVar is :{}", "Incorrect value MinDays must be a number at line : {}", (lineNum + 1));
                     registrationsSpecErrMsg.add("Incorrect value MinDays must be a number");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  if (minDay < 1 || minDay > 365)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Invalid value in " + scriptType + " file." + "'MinDay' invalid in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("Invalid value in " + scriptType + " file." + "\r\n" + "'MinDay' invalid in date time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  scriptDateTimeVarData.setMinDate(minDay);

                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("MAXDAYS")) && paramArr[i].contains("="))
               {
                  rangeFound++;
                  String[] MaxDayArr = paramArr[i].split("=");

                  if (MaxDayArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'MaxDay' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'MaxDay' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  try
                  {
                     maxDayComaprator = Integer.parseInt(MaxDayArr[1]); // for comparing
                     // maxDay with
                     // minDay
                     maxDay = Integer.parseInt(MaxDayArr[1]);
                  }
                  catch (Exception e)
                  {
                     log.error("Exception in scanLineForDateTimeVar is :{}", e);
                     registrationsSpecErrMsg.add("Incorrect value MaxDays must be a number.");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  if (maxDay < 1 || maxDay > 365)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + " 'MaxDay' invalid in Date Time parameter at line :{}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'MaxDay' invalid in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  scriptDateTimeVarData.setMaxDate(maxDay);

                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("REFRESH")) && paramArr[i].contains("="))
               {
                  String[] refreshArr = paramArr[i].split("=");
                  if (refreshArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "'Update Value On' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Update Value On'(REFRESH) not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  else
                  {
                     refreshArr[1] = refreshArr[1].trim();
                     scriptDateTimeVarData.setRefreshName(refreshArr[1]);
                     checkRefresh = isValidRefresh(refreshArr[1]);
                     if (!checkRefresh)
                     {
                        log.error("Invalid value of Update Value On");
                        registrationsSpecErrMsg.add("'Update Value On' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(new Integer(lineNum));
                        return false;
                     }
                     else
                     {
                        isVarComplete = true;
                        checkRefresh = true;
                     }

                  }

               }
               else
               {
                  paramArr[i] = paramArr[i].trim();

                  if (isVarComplete)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Parameter name(s) should be first argument in Date Time parameter" + " at line - " + (lineNum + 1) + ", Line = " + line);
                     registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
                  else if (!mapVars.containsKey(paramArr[i]))
                  {
                     mapVars.put(paramArr[i], "DateTime Parameter");
                  }
                  else
                  {
                     log.error("Duplicate Parameter '" + paramArr[0] + "' (DateTime Parameter). found at line - " + (lineNum + 1) + ".");
                     registrationsSpecErrMsg.add("Duplicate Parameter '" + paramArr[0] + "' (DateTime Parameter). found at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                  }
                  if (paramName.equals(""))
                  {
                     paramName = paramArr[i];
                  }
                  else
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Only one parameter name is allowed in Date Time parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
                     registrationsSpecErrMsg.add("Only one parameter name is allowed in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(new Integer(lineNum));
                     return false;
                  }
               }
            }
         }
         catch (Exception e)
         {
            log.error("Exception in scanLineForDateTimeVar is :{}", e);
            registrationsSpecErrMsg.add("Can not parse " + scriptType + " file.");
            return false;
         }

         if (((minDayComparator > maxDayComaprator) && maxDayComaprator > 0 || minDayComparator == maxDayComaprator) && rangeFound > 0)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Invalid Value in " + scriptType + " file." + "MinDay can not be greater" + " than or equal to MaxDate in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("MinDays can not be greater than or equal to MaxDays in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }
         else if ((minDayComparator == 0 || maxDayComaprator == 0) && rangeFound > 0)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "MinDay and MaxDate both are required in Date Time parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("MinDays and MaxDays both are required in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }
         else if (paramName.equals(""))
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Missing parameter name in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Missing parameter name in Date Time parameter is not closed at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }
         else if (!checkFormat)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Missing format in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Missing format in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }
         else if (!checkRefresh)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Missing 'Update Value On' (REFRESH) argument in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Missing 'Update Value On' (REFRESH) argument in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(new Integer(lineNum));
            return false;
         }
         else
         {
            scriptDateTimeVarData.setParamName(paramName);
         }
         if (isForDateTime)
         {
            paramLinesArr.add(line);
            arrDateTimeParamtersDataObj.add(scriptDateTimeVarData);
            methodList.add(scriptDateTimeVarData);
         }
      }

      return true;
   }
}
