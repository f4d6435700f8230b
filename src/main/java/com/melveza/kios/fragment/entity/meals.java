/*
 * Groups meal records into three lists, breakfast, lunch and dinner, each typed by the element
 * type of the same name. Per the sample, each entry has an up_img, an im_name and a data list of
 * per-day items, each pairing an eight-digit date string with a food_kcal value. The lists are
 * stored and returned exactly as given, with no logic of their own, so a reader must handle a null
 * list and empty food_kcal texts.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * The field breakfast and the element type breakfast share one name; Java reads the name as a type
 * inside List<...> and as the field elsewhere, so the two do not clash, and the same holds for
 * lunch and dinner.
 */
public class meals {
	/**
	 * "breakfast": [
	 *             {
	 *                 "up_img": "",
	 *                 "im_name": "",
	 *                 "data": [
	 *                     {
	 *                         "date": "20161025",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161026",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161027",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161028",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161029",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161030",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161031",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161101",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161102",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161103",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161104",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161105",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161106",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161107",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161108",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161109",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161110",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161111",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161112",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161113",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161114",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161115",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161116",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161117",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161118",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161119",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161120",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161121",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161122",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161123",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161124",
	 *                         "food_kcal": "1"
	 *                     },
	 *                     {
	 *                         "date": "20161125",
	 *                         "food_kcal": "2"
	 *                     },
	 *                     {
	 *                         "date": "20161126",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161127",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161128",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161129",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161130",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161201",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161202",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161203",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161204",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161205",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161206",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161207",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161208",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161209",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161210",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161211",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161212",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161213",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161214",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161215",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161216",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161217",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161218",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161219",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161220",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161221",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161222",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161223",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161224",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161225",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161226",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161227",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161228",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161229",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161230",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161231",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161232",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161233",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161234",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161235",
	 *                         "food_kcal": ""
	 *                     },
	 *                     {
	 *                         "date": "20161236",
	 *                         "food_kcal": ""
	 *                     }
	 *                 ]
	 *             }
	 *         ],
	 *         "lunch": [
	 *             {
	 *                 "up_img": "",
	 *                 "im_name": "",
	 * 	 		"data": [
	 * 					{
	 * 						"date": "20161025"
	 * 						"food_kcal": ""
	 *                    },
	 *                    {
	 *                        "date": "20161026",
	 *                        "food_kcal": ""
	 *                    }, ......下略
	 */
	private List<breakfast> breakfast;
	/**
	 * The sample shows lunch entries in the same shape as breakfast ones: up_img, im_name and a
	 * data list of day items with date and food_kcal.
	 */
	private List<lunch> lunch;
	/**
	 * The sample stops before dinner, so its entries are not shown; the field is declared like the
	 * other two lists and mapped the same way.
	 */
	private List<dinner> dinner;

	/**
	 * In the sample, most food_kcal values are empty and only two hold numbers, "1" and "2", so a
	 * reader that sums calories must skip empty texts before Integer.parseInt, which throws on "".
	 * Summing that sample's breakfast data gives 1 + 2 = 3.
	 */
	public List<breakfast> getBreakfast() {
		// Returns the stored list, not a copy; it is null when no breakfast was set, so check for
		// null before iterating.
		return breakfast;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list are also seen through
	 * getBreakfast.
	 */
	public void setBreakfast(List<breakfast> breakfast) {
		this.breakfast = breakfast;
	}

	/**
	 * Returns the same list instance on every call, so edits made through one caller are seen by
	 * all others holding it.
	 */
	public List<lunch> getLunch() {
		// Null until setLunch runs; an empty list and a null list are two different states that
		// callers must handle apart.
		return lunch;
	}

	/**
	 * Stores the argument directly; passing null clears lunch, and getLunch then returns null.
	 */
	public void setLunch(List<lunch> lunch) {
		this.lunch = lunch;
	}

	/**
	 * Returns the stored dinner list or null; its items follow whatever dinner declares, which the
	 * sample above does not show.
	 */
	public List<dinner> getDinner() {
		return dinner;
	}

	/**
	 * Replaces the whole dinner list in one step; no merge with an earlier list takes place.
	 */
	public void setDinner(List<dinner> dinner) {
		this.dinner = dinner;
	}
}
