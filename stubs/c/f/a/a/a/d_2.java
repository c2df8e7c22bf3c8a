// Stands in for the link-preview library's source content (the name its callers use): c the title, f the image URLs.
package c.f.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public String c = "";
    public List<String> f = new ArrayList<>();
}
