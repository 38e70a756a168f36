/*
 * Reads attribute values from a style resource chosen once in the constructor. The first given
 * theme attribute that resolves to a reference supplies the style, and the default style is used
 * when none does. The typed getters all go through getTypedValue, which reads one attribute from
 * that style and returns its raw data. They turn that data into a boolean, a color, an integer or
 * a dimension in density-independent units.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;

class StyleAdapter {
	
	private Context context;
	@StyleRes private Integer styleRes;

	public StyleAdapter(Context context, @StyleRes int defaultStyleRes, int ... attributes) {
	    this.context = context;

	    for (int attribute : attributes) {
	        TypedValue resolvedAttr = new TypedValue();

	        // Attributes the theme does not define are skipped; a defined attribute that is not a
	        // reference stops construction with UnsupportedOperationException.
	        if (context.getTheme().resolveAttribute(attribute, resolvedAttr, true)) {
	            if (resolvedAttr.type == TypedValue.TYPE_REFERENCE) {
	                this.styleRes = resolvedAttr.resourceId;

	                break;
	            }

	            throw new UnsupportedOperationException(String.format("Failed to resolve attribute %d. Expected value of type reference.", attribute));
	        }
	    }

	    if (styleRes == null) {
	        this.styleRes = defaultStyleRes;
	    }
	}

	private int getTypedValue(int attribute) {
	    TypedValue value = new TypedValue();
	    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(styleRes, new int[] {
	            attribute
	    });

	    try {
	        // An attribute missing from the chosen style throws IllegalArgumentException rather
	        // than returning a default.
	        if (styledAttributes.getValue(0, value)) {
	            return value.data;
	        }

	        throw new IllegalArgumentException(String.format("Failed to resolve attribute %d.", attribute));
	    }
	    finally {
	        // Recycling in finally gives the TypedArray back even when the lookup throws.
	        styledAttributes.recycle();
	    }
	}

	public Boolean getBoolean(int attribute) {
	    return getTypedValue(attribute) != 0;
	}

	public Integer getColor(int attribute) {
	    return getTypedValue(attribute);
	}

	public Float getDimension(int attribute) {
	    int value = getTypedValue(attribute);
	    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    float dimension = TypedValue.complexToDimension(value, displayMetrics);

	    // complexToDimension yields pixels, and dividing by density converts back, e.g. 24 px at
	    // density 2.0 gives 12.0.
	    return dimension/displayMetrics.density;
	}

	public Integer getInteger(int attribute) {
	    return getTypedValue(attribute);
	}
 
}
