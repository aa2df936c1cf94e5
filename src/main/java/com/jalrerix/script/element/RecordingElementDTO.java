/*
 * Nested data holders describe a recorded script as a tree: Root wraps Scripts, which maps string
 * keys to Group objects; each Group wraps one Flows, which wraps one Flow holding an ordered array
 * of Step objects. A Step carries one recorded action's settings, its target Locators, a second
 * Locators under heroElement, and optional AuthCredentials. Constructors and setters store the
 * given references without copying or validating them. Locators getters turn each line-feed
 * character into the two-character text backslash-n, while HeroElement getters return raw stored
 * values.
 */
package com.jalrerix.script.element;

import java.util.Map;

/**
 * The outer class has no fields or methods of its own; it only groups the static nested types,
 * which are built with the outer name as qualifier, for example new RecordingElementDTO.Step(...).
 */
public class RecordingElementDTO {

    /**
     * Top of the tree, holding the single Scripts object passed to the constructor; a null
     * argument is stored and returned as null.
     */
    public static class Root {
        private Scripts scripts;

        public Root(Scripts scripts) {
            this.scripts = scripts;
        }

        public Scripts getScripts() {
            return scripts;
        }
    }

    /**
     * The getter returns the same map instance the constructor received, so entries added or
     * removed through it change this object's contents.
     */
    public static class Scripts {
        private Map<String, Group> scripts;

        public Scripts(Map<String, Group> scripts) {
            this.scripts = scripts;
        }

        public Map<String, Group> getScripts() {
            return scripts;
        }
    }

    /**
     * One map value under Scripts, linking a key to its Flows wrapper.
     */
    public static class Group {
        private Flows flows;

        public Group(Flows flows) {
            this.flows = flows;
        }

        public Flows getFlows() {
            return flows;
        }
    }

    /**
     * Holds exactly one Flow, so a group reaches its steps through
     * getFlows().getFlow().getSteps().
     */
    public static class Flows {
        private Flow flow;

        public Flows(Flow flow) {
            this.flow = flow;
        }

        public Flow getFlow() {
            return flow;
        }
    }

    /**
     * Steps are kept in array order, and the getter returns the stored array itself, so replacing
     * an element changes the flow seen by every holder of this object.
     */
    public static class Flow {
        private Step[] steps;

        public Flow(Step[] steps) {
            this.steps = steps;
        }

        public Step[] getSteps() {
            return steps;
        }
    }

    /**
     * Most fields are fixed by the constructor; appPackage, appActivity, pageSource and
     * iFrameLocator are assigned only through setters, so they stay null until a setter is called.
     */
    public static class Step {
        private String stepName;
        private String transaction;
        private String url;
        private String type;
        private String subType;
        private String value;
        private Locators locators;
        private String srcLocators;
        private String destLocators;
        private String iframes;
        private String attributes;
        private String tagName;
        private Boolean navigation;
        private Boolean optional;
        /**
         * Both timeouts are primitive ints, so they are always present; their unit is not fixed by
         * this class.
         */
        private int timeout;
        private int waitElementTimeout;
        private Locators heroElement;
        private Boolean continueOnError;
        private String har;
        private String preSnapshot;
        private String snapshots;
        private String appPackage;
        private String appActivity;
        private String pageSource;
        private AuthCredentials authCredentials;
        /**
         * Primitive double, so an unset value reads as 0.0 rather than null.
         */
        private double thinkTime;
        private Locators[] iFrameLocator;

        /**
         * The label parameter is stored in stepName, which is why getStepName returns it and
         * toString prints it as label. Arguments are stored in parameter order; the appPackage,
         * appActivity, pageSource and iFrameLocator fields receive nothing here.
         */
        public Step(String label, String transaction, String url, String type, String subType, String value, Locators locators,
                String srcLocators, String destLocators, String iframes, String attributes, String tagName,
                Boolean navigation, Boolean optional, int timeout, int waitElementTimeout, Locators heroElement,
                Boolean continueOnError, String har, String preSnapshot, String snapshots,AuthCredentials authCredentials,double thinkTime) {
            this.stepName = label;
            this.transaction = transaction;
            this.url = url;
            this.type = type;
            this.subType = subType;
            this.value = value;
            this.locators = locators;
            this.srcLocators = srcLocators;
            this.destLocators = destLocators;
            this.iframes = iframes;
            this.attributes = attributes;
            this.tagName = tagName;
            this.navigation = navigation;
            this.optional = optional;
            this.timeout = timeout;
            this.waitElementTimeout = waitElementTimeout;
            this.heroElement = heroElement;
            this.continueOnError = continueOnError;
            this.har = har;
            this.preSnapshot = preSnapshot;
            this.snapshots = snapshots;
            this.authCredentials= authCredentials;
            this.thinkTime= thinkTime;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getAppActivity() {
            return appActivity;
        }

        public String getStepName() {
            return stepName;
        }

        public String getTransaction() {
            return transaction;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getSubType() {
            return subType;
        }

        public String getValue() {
            return value;
        }

        public Locators getLocators() {
            return locators;
        }

        public String getSrcLocators() {
            return srcLocators;
        }

        public String getDestLocators() {
            return destLocators;
        }

        public String getIframes() {
            return iframes;
        }

        public String getAttributes() {
            return attributes;
        }

        public String getTagName() {
            return tagName;
        }

        /**
         * Returns the Boolean wrapper, so a null navigation reaches the caller unchanged.
         */
        public Boolean getNavigation() {
            return navigation;
        }

        /**
         * Return type is primitive boolean, so the Boolean field is unboxed; if optional was
         * constructed as null, this call throws NullPointerException instead of returning false.
         */
        public boolean getOptional() {
            return optional;
        }

        public int getTimeout() {
            return timeout;
        }
        
        public int getWaitElementTimeout() {
            return waitElementTimeout;
        }

        public Locators getHeroElement() {
            return heroElement;
        }

        /**
         * Same unboxing as getOptional: a null continueOnError throws NullPointerException when
         * read here.
         */
        public boolean getContinueOnError() {
            return continueOnError;
        }

        public String getHar() {
            return har;
        }

        public String getPreSnapshot() {
            return preSnapshot;
        }

        public String getSnapshots() {
            return snapshots;
        }

        /**
         * Setters in this class replace the stored reference without checks; a setter can be
         * called any number of times and the last value wins.
         */
        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public void setAppActivity(String appActivity) {
            this.appActivity = appActivity;
        }

        public String getPageSource() {
            return pageSource;
        }

        public void setPageSource(String pageSource) {
            this.pageSource = pageSource;
        }

		public AuthCredentials getAuthCredentials() {
			return authCredentials;
		}

		public void setAuthCredentials(AuthCredentials authCredentials) {
			this.authCredentials = authCredentials;
		}

		public double getThinkTime() {
			return thinkTime;
		}

		public void setThinkTime(double thinkTime) {
			this.thinkTime = thinkTime;
		}

		/**
		 * Returns the stored array itself, not a copy, and null until setiFrameLocator is called.
		 */
		public Locators[] getiFrameLocator() {
			return iFrameLocator;
		}

		public void setiFrameLocator(Locators[] iFrameLocator) {
			this.iFrameLocator = iFrameLocator;
		}

		/**
		 * Only part of the state is printed: subType, preSnapshot, authCredentials, thinkTime,
		 * appPackage, appActivity, pageSource and iFrameLocator are left out. Nested locators
		 * appear through their own toString, which shows raw, unescaped values.
		 */
		@Override
		public String toString() {
			return "Step [label=" + stepName + ", transaction=" + transaction + ", url=" + url + ", type=" + type + ", value="
					+ value + ", locators=" + locators + ", srcLocators=" + srcLocators + ", destLocators=" + destLocators
					+ ", iframes=" + iframes + ", attributes=" + attributes + ", tagName=" + tagName + ", navigation="
					+ navigation + ", optional=" + optional + ", timeout=" + timeout + ", waitElementTimeout=" + waitElementTimeout + ", heroElement="
					+ heroElement + ", continueOnError=" + continueOnError + ", har=" + har + ", snapshots=" + snapshots
					+ "";
		}
   
    }

    /**
     * Username and password are stored as given and returned unchanged by the getters.
     */
    public static class AuthCredentials {
        private String username;
        private String password;

        public AuthCredentials(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

		/**
		 * Only the username is printed, so logging a Step's credentials through this method does
		 * not put the password into the text.
		 */
		@Override
		public String toString() {
			return "AuthCredentials [username=" + username + "]";
		}
        
    }

    /**
     * The nine web locator fields are null unless a constructor sets them. The six mobile fields
     * start out non-null, so after the nine-argument constructor their getters can be called
     * without a NullPointerException.
     */
    public static class Locators {
        private String xpath;
        private String xpath1;
        private String xpath2;
        private String xpath3;
        private String csspath;
        private String id;
        private String classname;
        private String domstring;
        private String role;
        private String accessibilityId = "";
        private String androidUIAutomator = "";
        private String androidDataMatcher = "";
        private String androidViewTag = "";
        private String iOSClassChain = "";
        private String iOSNsPredicateString = "";
        private String coordinates;

        /**
         * Leaves the six mobile fields at their initial values and leaves coordinates null.
         */
        public Locators(String xpath, String xpath1, String xpath2, String xpath3, String csspath, String id,
                String classname, String domstring, String role) {
            this.xpath = xpath;
            this.xpath1 = xpath1;
            this.xpath2 = xpath2;
            this.xpath3 = xpath3;
            this.csspath = csspath;
            this.id = id;
            this.classname = classname;
            this.domstring = domstring;
            this.role = role;
        }

        /**
         * Passing null for any mobile argument replaces its non-null initial value, after which
         * that field's getter throws NullPointerException because replace is called on null.
         */
        public Locators(String xpath, String xpath1, String xpath2, String xpath3, String csspath, String id,
                String classname, String domstring, String role, String accessibilityId, String androidUIAutomator,
                String androidDataMatcher, String androidViewTag, String iOSClassChain, String iOSNsPredicateString) {
            this.xpath = xpath;
            this.xpath1 = xpath1;
            this.xpath2 = xpath2;
            this.xpath3 = xpath3;
            this.csspath = csspath;
            this.id = id;
            this.classname = classname;
            this.domstring = domstring;
            this.role = role;
            this.accessibilityId = accessibilityId;
            this.androidUIAutomator = androidUIAutomator;
            this.androidDataMatcher = androidDataMatcher;
            this.androidViewTag = androidViewTag;
            this.iOSClassChain = iOSClassChain;
            this.iOSNsPredicateString = iOSNsPredicateString;
        }

        /**
         * Each line-feed character in the stored text becomes a backslash followed by n. For
         * example, a stored "a", line feed, "b" (3 characters) comes back as a, backslash, n, b (4
         * characters). Carriage returns are left alone. The getter throws NullPointerException if
         * xpath is null, which happens when a constructor received null.
         */
        public String getXpath() {
            return xpath.replace("\n", "\\n");
        }

        /**
         * Same escaping and null rule as getXpath, applied to xpath1; getXpath2 through getRole
         * below follow the same pattern for their own fields.
         */
        public String getXpath1() {
            return xpath1.replace("\n", "\\n");
        }

        public String getXpath2() {
            return xpath2.replace("\n", "\\n");
        }

        public String getXpath3() {
            return xpath3.replace("\n", "\\n");
        }

        public String getCsspath() {
            return csspath.replace("\n", "\\n");
        }

        public String getId() {
            return id.replace("\n", "\\n");
        }

        public String getClassName() {
            return classname.replace("\n", "\\n");
        }

        public String getDomString() {
            return domstring.replace("\n", "\\n");
        }

        public String getRole() {
            return role.replace("\n", "\\n");
        }

        /**
         * Unlike the other getters here, coordinates is returned without newline escaping, so null
         * is returned as null rather than throwing.
         */
        public String getCoordinates() {
            return coordinates;
        }

        public String getAccessibilityId() {
            return accessibilityId.replace("\n", "\\n");
        }

        /**
         * The value is stored raw; escaping happens only when it is read, so a value set with a
         * line feed reads back with backslash-n in its place.
         */
        public void setAccessibilityId(String accessibilityId) {
            this.accessibilityId = accessibilityId;
        }

        public String getAndroidUIAutomator() {
            return androidUIAutomator.replace("\n", "\\n");
        }

        public void setAndroidUIAutomator(String androidUIAutomator) {
            this.androidUIAutomator = androidUIAutomator;
        }

        public String getAndroidDataMatcher() {
            return androidDataMatcher.replace("\n", "\\n");
        }

        public void setAndroidDataMatcher(String androidDataMatcher) {
            this.androidDataMatcher = androidDataMatcher;
        }

        public String getAndroidViewTag() {
            return androidViewTag.replace("\n", "\\n");
        }

        public void setAndroidViewTag(String androidViewTag) {
            this.androidViewTag = androidViewTag;
        }

        public String getiOSClassChain() {
            return iOSClassChain.replace("\n", "\\n");
        }

        public void setiOSClassChain(String iOSClassChain) {
            this.iOSClassChain = iOSClassChain;
        }

        public String getiOSNsPredicateString() {
            return iOSNsPredicateString.replace("\n", "\\n");
        }

        public void setiOSNsPredicateString(String iOSNsPredicateString) {
            this.iOSNsPredicateString = iOSNsPredicateString;
        }

        /**
         * Built from the raw fields, so line feeds print as real line breaks and null fields print
         * as "null" without throwing. The mobile fields and coordinates are not included.
         */
        @Override
        public String toString() {
            return "Locators [xpath=" + xpath + ", xpath1=" + xpath1 + ", xpath2=" + xpath2 + ", xpath3=" + xpath3
                    + ", csspath=" + csspath + ", id=" + id + ", classname=" + classname + ", domstring=" + domstring
                    + ", role=" + role + "]";
        }

    }

    

    /**
     * Holds a locator set similar to Locators but without xpath3, and with coordinates supplied
     * through the constructor. All nine values are fixed at construction because there are no
     * setters.
     */
    public static class HeroElement {
        private String xpath;
        private String xpath1;
        private String xpath2;
        private String csspath;
        private String id;
        private String className;
        private String domstring;
        private String role;
        private String coordinates;

        public HeroElement(String xpath, String xpath1, String xpath2, String csspath, String id, String className,
                String domstring, String role, String coordinates) {
            this.xpath = xpath;
            this.xpath1 = xpath1;
            this.xpath2 = xpath2;
            this.csspath = csspath;
            this.id = id;
            this.className = className;
            this.domstring = domstring;
            this.role = role;
            this.coordinates = coordinates;
        }

        /**
         * HeroElement getters return stored values directly: no newline escaping, and null passes
         * through instead of throwing.
         */
        public String getXpath() {
            return xpath;
        }

        public String getXpath1() {
            return xpath1;
        }

        public String getXpath2() {
            return xpath2;
        }

        public String getCsspath() {
            return csspath;
        }

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        public String getDomstring() {
            return domstring;
        }

        public String getRole() {
            return role;
        }

        public String getCoordinates() {
            return coordinates;
        }

        /**
         * Prints all nine fields, coordinates included, using the same raw values the getters
         * return.
         */
        @Override
        public String toString() {
            return "HeroElement [xpath=" + xpath + ", xpath1=" + xpath1 + ", xpath2=" + xpath2 + ", csspath=" + csspath
                    + ", id=" + id + ", className=" + className + ", domstring=" + domstring + ", role=" + role
                    + ", coordinates=" + coordinates + "]";
        }

    }

}
