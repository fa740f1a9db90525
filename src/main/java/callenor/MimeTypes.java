/*
 * Collects MIME type strings as named constants, grouped by top-level type: application, audio,
 * image, text and video. Each group opens with a prefix constant, and every full type in that
 * group starts with it, so a caller can test a group with startsWith or match one exact type with
 * equals. Nothing is computed here; every value is a string literal.
 */
package callenor;

/**
 * Final and holding only static constants, the class is used by name, as in MimeTypes.pdf. Because
 * these are compile-time constants, their values are copied into the classes that read them, so
 * changing one means rebuilding those classes too.
 */
public final class MimeTypes {

    /**
     * Every constant from envoy down to xml begins with this prefix, so
     * "application/pdf".startsWith(applicationPrefix) is true. The test is case-sensitive, so
     * "Application/pdf" would not match.
     */
    public final static String applicationPrefix = "application/";
    public final static String envoy = "application/envoy";
    public final static String fractals = "application/fractals";
    public final static String futuresplash = "application/futuresplash";
    public final static String hta = "application/hta";
    public final static String internet_pro = "application/internet-property-stream";
    public final static String mac_binhex40 = "application/mac-binhex40";
    public final static String msword = "application/msword";
    /**
     * This is the generic type for arbitrary binary data, commonly used when no more specific type
     * is known.
     */
    public final static String octetStream = "application/octet-stream";
    public final static String oda = "application/oda";
    public final static String olescript = "application/olescript";
    public final static String pdf = "application/pdf";
    public final static String picsRules = "application/pics-rules";
    public final static String pkcs10 = "application/pkcs10";
    public final static String pkixCrl = "application/pkix-crl";
    public final static String postscript = "application/postscript";
    public final static String rtf = "application/rtf";
    public final static String setPayment = "application/set-payment-initiation";
    public final static String setRegistration = "application/set-registration-initiation";
    /**
     * Subtypes starting with "vnd." belong to the vendor tree of MIME types, as msexcel through
     * msworks do.
     */
    public final static String msexcel = "application/vnd.ms-excel";
    public final static String msoutlook = "application/vnd.ms-outlook";
    public final static String pkicertstore = "application/vnd.ms-pkicertstore";
    public final static String pkisseccat = "application/vnd.ms-pkiseccat";
    public final static String pkistl = "application/vnd.ms-pkistl";
    public final static String ms_powerpoint = "application/vnd.ms-powerpoint";
    public final static String ms_project = "application/vnd.ms-project";
    public final static String msworks = "application/vnd.ms-works";
    public final static String winhlp = "application/winhlp";
    /**
     * Subtypes starting with "x-", from here to x509CaCert, are unregistered names. The same
     * format can arrive under a different spelling, so an exact equals match may miss it.
     */
    public final static String bcpio = "application/x-bcpio";
    public final static String cdf = "application/x-cdf";
    public final static String x_compress = "application/x-compress";
    public final static String x_compressed = "application/x-compressed";
    public final static String cpio = "application/x-cpio";
    public final static String csh = "application/x-csh";
    public final static String director = "application/x-director";
    public final static String dvi = "application/x-dvi";
    public final static String gtar = "application/x-gtar";
    public final static String gzip = "application/x-gzip";
    public final static String hdf = "application/x-hdf";
    public final static String internetSignup = "application/x-internet-signup";
    public final static String iphone = "application/x-iphone";
    public final static String javascript = "application/x-javascript";
    public final static String latex = "application/x-latex";
    public final static String ms_access = "application/x-msaccess";
    public final static String mscardfile = "application/x-mscardfile";
    public final static String msclip = "application/x-msclip";
    public final static String ms_download = "application/x-msdownload";
    public final static String msmediaview = "application/x-msmediaview";
    public final static String msmetafile = "application/x-msmetafile";
    public final static String msmoney = "application/x-msmoney";
    public final static String ms_publisher = "application/x-mspublisher";
    public final static String ms_schedule = "application/x-msschedule";
    public final static String ms_terminal = "application/x-msterminal";
    public final static String ms_work = "application/x-mswrite";
    public final static String netcdf = "application/x-netcdf";
    public final static String perfmon = "application/x-perfmon";
    public final static String pkcs12 = "application/x-pkcs12";
    public final static String pkcs7Certificates = "application/x-pkcs7-certificates";
    public final static String pkcs7Certreqresp = "application/x-pkcs7-certreqresp";
    public final static String pkcs7Mime = "application/x-pkcs7-mime";
    public final static String pkcs7Signature = "application/x-pkcs7-signature";
    public final static String sh = "application/x-sh";
    public final static String shar = "application/x-shar";
    public final static String shockwaveFlash = "application/x-shockwave-flash";
    public final static String stuffit = "application/x-stuffit";
    public final static String sv4cpio = "application/x-sv4cpio";
    public final static String sv4crc = "application/x-sv4crc";
    public final static String tar = "application/x-tar";
    public final static String tcl = "application/x-tcl";
    public final static String tex = "application/x-tex";
    public final static String texinfo = "application/x-texinfo";
    public final static String troff = "application/x-troff";
    public final static String troffMan = "application/x-troff-man";
    public final static String troffMe = "application/x-troff-me";
    public final static String troffMs = "application/x-troff-ms";
    public final static String ustar = "application/x-ustar";
    public final static String waisSource = "application/x-wais-source";
    public final static String x509CaCert = "application/x-x509-ca-cert";
    public final static String pkipko = "application/ynd.ms-pkipko";
    public final static String zip = "application/zip";
    /**
     * xml and textXml name the same format under two top-level types, so a check for XML content
     * has to accept both strings.
     */
    public final static String xml = "application/xml";

    /**
     * Every constant from audioBasic to wav begins with this prefix.
     */
    public final static String audioPrefix = "audio/";
    public final static String audioBasic = "audio/basic";
    public final static String mid = "audio/mid";
    public final static String audioMpeg = "audio/mpeg";
    public final static String aiff = "audio/x-aiff";
    public final static String mpegUrl = "audio/x-mpegurl";
    public final static String realAudio = "audio/x-pn-realaudio";
    public final static String wav = "audio/x-wav";

    /**
     * Every constant from bmp to xwd begins with this prefix.
     */
    public final static String imagePrefix = "image/";
    public final static String bmp = "image/bmp";
    public final static String cod = "image/cod";
    public final static String gif = "image/gif";
    public final static String ief = "image/ief";
    public final static String jpeg = "image/jpeg";
    public final static String pipeg = "image/pipeg";
    /**
     * The +xml suffix marks an XML-based format: this value starts with imagePrefix, yet the
     * content itself is text.
     */
    public final static String svg = "image/svg+xml";
    public final static String tiff = "image/tiff";
    public final static String rast = "image/x-cmu-raster";
    public final static String cmx = "image/x-cmx";
    public final static String ico = "image/x-icon";
    public final static String pnm = "image/x-portable-anymap";
    public final static String pbm = "image/x-portable-bitmap";
    public final static String pgm = "image/x-portable-graymap";
    public final static String ppm = "image/x-portable-pixmap";
    public final static String rgb = "image/x-rgb";
    public final static String xbm = "image/x-xbitmap";
    public final static String xpm = "image/x-xpixmap";
    public final static String xwd = "image/x-xwindowdump";

    /**
     * Every constant from css to textXml begins with this prefix, including rtf_2, whose value is
     * the tab-separated-values type.
     */
    public final static String textPrefix = "text/";
    public final static String css = "text/css";
    public final static String csv = "text/csv";
    public final static String h323 = "text/h323";
    public final static String html = "text/html";
    public final static String iuls = "text/iuls";
    public final static String plain = "text/plain";
    public final static String richText = "text/richtext";
    public final static String scriptlet = "text/scriptlet";
    public final static String rtf_2 = "text/tab-separated-values";
    public final static String textwh = "text/webviewhtml";
    public final static String htc = "text/x-component";
    public final static String etx = "text/x-setext";
    public final static String vc = "text/x-vcard";
    public final static String textXml = "text/xml";

    /**
     * Every constant from videoMpeg to sgiMovie begins with this prefix.
     */
    public final static String videoPrefix = "video/";
    public final static String videoMpeg = "video/mpeg";
    public final static String quicktime = "video/quicktime";
    public final static String laAsf = "video/x-la-asf";
    public final static String msAsf = "video/x-ms-asf";
    public final static String avi = "video/avi";
    public final static String sgiMovie = "video/x-sgi-movie";
}
