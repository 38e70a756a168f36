package com.brinovia.kontocloud.uicomponents.widget;

import kotlin.NoWhenBranchMatchedException;

import Pd.f_2;
import Pd.h_2;
import Pd.i_2;
import Pd.o_2;
import Pd.t_2;
import Pd.v_2;
import Pd.w_2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Loads an HTML template from a raw resource and renders it with the shared static compiler.
 */
class PayonTemplateHelper {
    private static w_2 template;
    private static h_2 compiler;

    static {
        compiler = new h_2(new Pd.e_2(), new i_2());
    }

    public PayonTemplateHelper() {
    }

    // Parses the raw template resource and renders it with the given data.
    public static String renderTemplate(Context context, Object data, int htmRawId) {
    	// The whole resource is read into memory before parsing; streamToString closes the stream.
    	InputStream stream = context.getResources().openRawResource(htmRawId);
        String htmlIn;
        htmlIn = streamToString(stream);
    	
        StringReader stringReader = new StringReader(htmlIn);
        o_2 parser = new o_2(PayonTemplateHelper.compiler);
        parser.c = stringReader;
         char c =0;
		// Feeds the parser one character at a time and counts newlines into parser.f.
		while (true) {
			 int r=0;
			try {
				r = parser.c.read();
			} catch (IOException e) {
				throw new NoWhenBranchMatchedException(e);
			}
			 if(r == -1)
			 {
    	 		break;
			 }
	         c = (char)r;
	         parser.a(c);
	         if(c == '\n') {
	             ++parser.f;
	         }
		}

        // After the last character, text still buffered in an unfinished state is restored with
        // its delimiters before being flushed.
        int mode = parser.e;
        i_2 delims = parser.a;
        StringBuilder voidersb = parser.b;
        if(mode == 1) {
        	voidersb.append(delims.a);
        }
        else if(mode != 2) {
            if(mode == 3) {
                StringBuilder sb = voidersb;
                sb.insert(0, delims.a);
                if(delims.c != 0) {
                	sb.insert(1, delims.c);
                }
            }
        }
        else {
            StringBuilder sb1 = voidersb;
            sb1.insert(0, delims.a);
            if(delims.c != 0) {
            	sb1.insert(1, delims.c);
            }

            sb1.append(delims.b);
        }

        parser.d.g(parser.b);
        v_2[] nodes = parser.d.r();
        f_2.a(nodes, true);
        // Stored in a static field, so each call replaces the template of the previous one.
        template = new w_2(nodes, PayonTemplateHelper.compiler);
        StringWriter sw = new StringWriter();
        template.b(new t_2(data, null, 0, false, false), sw);
        String result = sw.toString();
		  return result;
    }

 
    private static String streamToString(InputStream assetStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br;
        br = new BufferedReader(new InputStreamReader(assetStream));

        String out, line;
        try {
			while ((line = br.readLine()) != null) {
			    // Every line, the last one included, ends with the platform line separator, so the
			    // text always ends with one unless empty.
			    sb.append(line).append(System.getProperty("line.separator"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
        finally {
        	try {
        		br.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
        }

        out = sb.toString();

        return out;
    }

}
