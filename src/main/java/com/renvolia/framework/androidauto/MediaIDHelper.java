package com.renvolia.framework.androidauto;

/**
 * Managed creation of MediaID hierarchies and conversion of them back to human readable clips.
 * 
 */
public class MediaIDHelper {
	private static final String TAG = MediaIDHelper.class.getSimpleName();
	public static final String MEDIA_ID_ROOT = "__ROOT__";
	public static final String MEDIA_ID_SUGGESTED = "__SUGGESTED__";

	/**
	 *  Create a MediaID from a trackID
	 * 
	 * @param parentID MediaID for the parent track as String
	 * @param mediaID MediaID for the track as String
	 */
	public static final String createTrackMediaID(String parentID, String mediaID) {
		// The "/|" separator lets the extract methods split on "|" alone. For example, parent
		// "a/b" and id "7" give "a/b/|7".
		return parentID + "/|" + mediaID;
	}

	/**
	 *  Create a MediaID, (the path to), for a browseable category
	 * 
	 * @param parentID MediaID for the parent category as String
	 * @param mediaID MediaID for the category as String
	 */
	public static final String createBrowseCategoryMediaID(String parentID, String mediaID) {
		return parentID + "/" + mediaID;
	}

	/**
	 * Extract the MediaID of the track from the MediaID seperated by "|"
	 * 
	 * @param mediaID a trackID made up of the parent MediaID the trackID seperated by a "|"
	 */
	public static final String extractMusicIDFromMediaID(String mediaID) {
		// This returns the part after the last "|", so "x|y|z" gives "z".
		// split drops trailing empty strings, so "x|" yields one part and null.
		String[] items = mediaID.split("\\|");
		String musicID = null;
		if (items.length > 1) {
			musicID = items[items.length - 1];
		}
		return musicID;
	}

	/**
	 * Extract the last "|" separated part of the MediaID
	 * 
	 * @param mediaID a trackID made up of the parent MediaID the trackID seperated by a "|"
	 */
	public static final String extractMusicTypeFromMediaID(String mediaID) {
		String[] items = mediaID.split("\\|");
		String musicType = null;
		if (items.length > 1) {
			musicType = items[items.length - 1];
		}
		return musicType;
	}

	/**
	 * Extract the browseCategory from the mediaID
	 * 
	 * @param mediaID a mediaID of the parent mediaID and child.
	 * if the mediaID starts with "/" then it returns the mediaID and a null
	 */
	public static final String[] extractBrowseCategoryFromMediaID(String mediaID) {
		String[] categorySplit = null;
		// An ID starting with "/" is returned whole, paired with null.
		if (mediaID.indexOf('/') == 0) {
			categorySplit = new String[] { mediaID, null };
		} else {
			if (mediaID.indexOf('|') >= 0) {
				categorySplit = mediaID.split("\\|");

				// "a/b/|7" splits into "a/b/" and "7", and cutting at the last "/" leaves "a/b".
				// Any other count of "|" falls through to the "/" split.
				if (categorySplit.length == 2) {
					// there may be separators, so we need to strip the parent path, if exist
					if (categorySplit[0] != null && categorySplit[0].length() > 0) {
						int pos = categorySplit[0].lastIndexOf("/");
						if (pos != -1) {
							categorySplit[0] = categorySplit[0].substring(0, pos);
						}
					}
					return categorySplit;
				}
			}
			// A limit of 2 splits at the first "/" only, so "a/b/c" gives "a" and "b/c". With no
			// "/" the array has one element.
			categorySplit = mediaID.split("/", 2);
		}
		return categorySplit;
	}

}
