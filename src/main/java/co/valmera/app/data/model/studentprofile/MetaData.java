package co.valmera.app.data.model.studentprofile;

/** What the server tells about the tabs besides the tabs themselves. */
public class MetaData {
}
