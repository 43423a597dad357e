/*
 * Rewrites Persian and Arabic letters into the isolated, final, initial or medial form their
 * neighbours call for, and leaves other characters as they are. reshape scans the text once and
 * asks joinsNext about the previous letter and the current one.
 */
package com.app.weatherclock;

import android.content.Context;

/** Turns Persian and Arabic letters into their joined presentation forms. */
public class ConversationClass {

	// Each letter and its isolated form; its final, initial and medial forms follow that one.
	static final String LETTERS = "آأؤإئابةتثجحخدذرزسشصضطظعغفقكلمنهويپچژکگی";
	static final String ISOLATED = "ﺁﺃﺅﺇﺉﺍﺏﺓﺕﺙﺝﺡﺥﺩﺫﺭﺯﺱﺵﺹﺽﻁﻅﻉﻍﻑﻕﻙﻝﻡﻥﻩﻭﻱﭖﭺﮊﮎﮒﯼ";
	// Letters that join only to the letter before them.
	static final String RIGHT_JOINING = "آأؤإادذرزژوة";
	// Lam followed by one of these alefs becomes the ligature at the same place in LAM_ALEF.
	static final String ALEFS = "آأإا";
	static final String LAM_ALEF = "ﻵﻷﻹﻻ";

	public String reshape(Context context, String text) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int letter = LETTERS.indexOf(c);
			if (letter < 0) {
				out.append(c);
				continue;
			}
			boolean before = i > 0 && joinsNext(text.charAt(i - 1));
			boolean hasNext = i + 1 < text.length();
			int alef = c == 'ل' && hasNext ? ALEFS.indexOf(text.charAt(i + 1)) : -1;
			if (alef >= 0) {
				// Adding 1 picks the ligature's final form when the letter before joins onward,
				// and i++ consumes the alef.
				out.append((char) (LAM_ALEF.charAt(alef) + (before ? 1 : 0)));
				i++;
				continue;
			}
			boolean after = hasNext && joinsNext(c) && LETTERS.indexOf(text.charAt(i + 1)) >= 0;
			// The form is an offset from the isolated form. In "بدب" the first ب gets 2 (initial),
			// د gets 1 (final) because ب joins onward, and the last ب gets 0 because د does not.
			int form = before ? (after ? 3 : 1) : (after ? 2 : 0);
			out.append((char) (ISOLATED.charAt(letter) + form));
		}
		return out.toString();
	}

	private boolean joinsNext(char c) {
		return LETTERS.indexOf(c) >= 0 && RIGHT_JOINING.indexOf(c) < 0;
	}
}
