/*
 * Holds one ringtone's display title and its raw file name with extension.
 */
package ringtone;

public class RingtoneItem {

    public String title;
    public String fileName;

    public RingtoneItem(String fileName, String title){
        this.title = title;
        this.fileName = fileName;
    }
}
