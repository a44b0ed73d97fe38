/*
 * Builds SQL WHERE clauses with ? placeholders for action and achievement queries from a bitmask
 * of the flag constants below. Each instance wraps one flag value, and getParameterValue ORs a set
 * of instances into the mask the two builders take. Each builder returns a one-entry HashMap whose
 * key is the selection string and whose value is the argument array, with arguments added in the
 * same order as their placeholders.
 */
package com.fennenex.browser.bonus.achievements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class AchievementQueryFlags {
	/**
	 * Each constant uses its own bit so they can be combined with OR and tested with AND.
	 */
	public static final int ALL = 0b00000001;
	public static final int VISIBLE = 0b00001000;
	public static final int NOT_VISIBLE = 0b00010000;
	public static final int COMPLETED = 0b00000010;
	public static final int NOT_COMPLETED = 0b00000100;
	public static final int SHOWN = 0b01000000;
	public static final int NOT_SHOWN = 0b00100000;
	public static final int INACTIVE = 0b10000000;
	
	private final long parameterFlagValue;
	
	AchievementQueryFlags(long parameterFlagValue){
		this.parameterFlagValue = parameterFlagValue;
	}
	
	public long getParameterFlagValue() {
		return parameterFlagValue;
	}
	
	/**
	 * Joins the chosen conditions with OR; completion compares two columns and needs no argument.
	 * For COMPLETED | NOT_SHOWN (34) the selection is "action_current_count >=
	 * action_next_threshold OR action_shown = ? " with arguments ["0"]. With none of these bits
	 * set both are empty.
	 */
	static HashMap getActionQueryStatement(long flagsValue) {
		HashMap selectionHashMap = new HashMap();
		
		String selection = "";
		ArrayList selectionArgs = new ArrayList();
		
    	//check for completed achievements
		if ((flagsValue & AchievementQueryFlags.COMPLETED) == AchievementQueryFlags.COMPLETED) {
			if (selection.length() > 0) {
				selection += " OR ";
			}
			selection += "action_current_count >= action_next_threshold";
		}
		
		//check for not-completed achievements
		if ((flagsValue & AchievementQueryFlags.NOT_COMPLETED) == AchievementQueryFlags.NOT_COMPLETED) {
			if (selection.length() > 0) {
				selection += " OR ";
			}
			selection += "action_current_count < action_next_threshold";
		
		}
		
		//check for shown achievements
		if ((flagsValue & AchievementQueryFlags.SHOWN) == AchievementQueryFlags.SHOWN) {
			if (selection.length() > 0) {
				selection += " OR ";
			}
			selection += "action_shown = ? ";
			selectionArgs.add(String.valueOf(1));
		}
		
		//check for not-shown achievements
		if ((flagsValue & AchievementQueryFlags.NOT_SHOWN) == AchievementQueryFlags.NOT_SHOWN) {
			if (selection.length() > 0) {
				selection += " OR ";
			}
			selection += "action_shown = ? ";
			selectionArgs.add(String.valueOf(0));
		}
		
		selectionHashMap.put(selection, (String[]) selectionArgs.toArray(new String[selectionArgs.size()]));
		
		return selectionHashMap;
	}
	
	static HashMap getAchievementQueryStatement(long flagsValue, String phoneNumber){
		HashMap selectionHashMap = new HashMap();

		String selection = "";
		ArrayList selectionArgs = new ArrayList();
		
		//check for all achievemnets
		if ((flagsValue & AchievementQueryFlags.ALL) == AchievementQueryFlags.ALL) {
			// ALL adds no condition of its own.
			selection = "";
		}
		
		//check for visible achievements
		if ((flagsValue & AchievementQueryFlags.VISIBLE) == AchievementQueryFlags.VISIBLE) {
			if (selection.length() > 0) {
				selection += " OR ";
			}
			selection += "visible = ? ";
			selectionArgs.add(String.valueOf(1));
		}
		
		//check for non-visible achievements
		if ((flagsValue & AchievementQueryFlags.NOT_VISIBLE) == AchievementQueryFlags.NOT_VISIBLE) {
			if (selection.length() > 0) {
				selection += " OR ";
			}
			selection += "visible = ? ";
			selectionArgs.add(String.valueOf(0));
		}

		// Parenthesizes the OR'd visibility terms so the AND conditions below apply to the whole
		// group.
		if (selection.length() > 0) selection = "(" + selection + ")";

		//check for active achievements
		if ((flagsValue & AchievementQueryFlags.INACTIVE) != AchievementQueryFlags.INACTIVE){
			if (selection.length() > 0) {
				selection += " AND ";
			}
			selection += "start_time <= ? AND end_time > ?";
			selectionArgs.add(String.valueOf(System.currentTimeMillis()));
			selectionArgs.add(String.valueOf(System.currentTimeMillis()));
		}
		
		//check for the specificied phone number
		if (selection.length() > 0) {
			selection += " AND ";
		}
		// The phone-number condition is always added, so the selection is never empty; VISIBLE (8)
		// gives "(visible = ? ) AND start_time <= ? AND end_time > ? AND msisdn = ?" with
		// arguments "1", the time twice, then the number.
		selection += "msisdn = ?";
		selectionArgs.add(phoneNumber);
		
		selectionHashMap.put(selection, (String[]) selectionArgs.toArray(new String[selectionArgs.size()]));
		
		return selectionHashMap;
	}

	/**
	 * An empty set yields 0; every element must be an AchievementQueryFlags.
	 */
	static long getParameterValue(Set queryFlags) {
		long finalParamFlags = 0;
		
		//iterate through the flags and determine the queryParam value
		Iterator iter = queryFlags.iterator();
		while(iter.hasNext()) {
			
			//determine what flags we have
			AchievementQueryFlags acheivementFlag = (AchievementQueryFlags)iter.next();
			
			//add to our queryParam value
			finalParamFlags |= acheivementFlag.getParameterFlagValue();
		}
		return finalParamFlags;
	}
}
