/*
 * Parses the programme entries of an XMLTV feed with an Android pull parser. parse owns the stream
 * and closes it through use. readFeed walks every parse event and passes each programme start tag
 * to readProgramme. readProgramme consumes events up to the matching end tag, so the outer loop
 * resumes after that programme.
 */
package com.briletra.utils

import android.util.Xml
import com.briletra.repository.models.Programme
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Reads the <programme> elements of an XMLTV document.
 */
class ProgrammeParser {

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(inputStream: InputStream): ArrayList<Programme> {
        inputStream.use { inputStream ->
            val parser: XmlPullParser = Xml.newPullParser()
            // With namespace processing off, tag names are matched exactly as written, including
            // any prefix.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // A null encoding lets the parser take the encoding from the XML declaration or detect
            // it from the stream.
            parser.setInput(inputStream, null)
            return readFeed(parser)
        }
    }

    private fun readFeed(parser: XmlPullParser): ArrayList<Programme> {
        val programmes = ArrayList<Programme>()
        // As in ParserChannels, a failure stops parsing and the programmes read so far are kept.
        try {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "programme") {
                    programmes.add(readProgramme(parser))
                }
                event = parser.next()
            }
        } catch (e: Throwable) {
        }
        return programmes
    }

    private fun readProgramme(parser: XmlPullParser): Programme {
        // A missing start, stop or channel attribute comes back as null, as does title or desc
        // when there is no such child.
        val start = parser.getAttributeValue(null, "start")
        val stop = parser.getAttributeValue(null, "stop")
        val channel = parser.getAttributeValue(null, "channel")
        var title: String? = null
        var desc: String? = null
        // Reads the children up to </programme>; only title and desc are kept.
        var event = parser.next()
        // Checking END_DOCUMENT as well ends the loop on a truncated feed instead of calling
        // next() past the end.
        while (event != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.END_TAG && parser.name == "programme")) {
            // nextText leaves the parser on the child's end tag, so the next() below steps past
            // it.
            if (event == XmlPullParser.START_TAG) when (parser.name) {
                "title" -> title = parser.nextText()
                "desc" -> desc = parser.nextText()
            }
            event = parser.next()
        }
        return Programme(start, stop, channel, title, desc)
    }
}
