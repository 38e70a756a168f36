/*
 * Renders an HTML template held as an Android raw resource. renderTemplate reads the resource
 * fully into a string, compiles it with one JMustache compiler shared by every call, and executes
 * the result against a data object. Each call compiles again and overwrites the static template
 * field with the newest compiled template.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import kotlin.NoWhenBranchMatchedException;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

class PayonTemplateHelper {
    private static Template template;
    private static Mustache.Compiler compiler;

    static {
        compiler = Mustache.compiler();
    }

    public PayonTemplateHelper() {
    }

    // Parses the raw template resource and renders it with the given data.
    public static String renderTemplate(Context context, Object data, int htmRawId) {
    	InputStream stream = context.getResources().openRawResource(htmRawId);
        String htmlIn;
        htmlIn = streamToString(stream);
    	
        StringReader stringReader = new StringReader(htmlIn);
        template = PayonTemplateHelper.compiler.compile(stringReader);
        StringWriter sw = new StringWriter();
        // Names in the template are resolved against data, and the output is collected in memory
        // and returned as one string.
        template.execute(data, sw);
        String result = sw.toString();
		  return result;
    }

 
    private static String streamToString(InputStream assetStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br;
        // The reader decodes bytes with the platform default charset.
        br = new BufferedReader(new InputStreamReader(assetStream));

        String out, line;
        try {
			while ((line = br.readLine()) != null) {
			    // readLine strips line terminators, so the system separator is appended after each
			    // line, and any non-empty result ends with a separator.
			    sb.append(line).append(System.getProperty("line.separator"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
        finally {
        	try {
        		// Closing in finally releases the stream even when reading fails; IO errors from
        		// reading or closing are rethrown unchecked.
        		br.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
        }

        out = sb.toString();

        return out;
    }

}
