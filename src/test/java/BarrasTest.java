/*
 * Checks that the Barras applet, started through PaginaPrueba, builds a category chart whose
 * title, axis labels and values come from the page parameters, and that a malformed series string
 * makes init fail.
 */
import static org.junit.Assert.assertEquals;

import java.util.NoSuchElementException;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;
import org.junit.Test;

public class BarrasTest {

    @Test
    public void dibujaLosGruposConComaDecimal() {
        // As this test writes "series", groups are split by '|', the group name comes before ':',
        // items by '!', and each item is name*value with a decimal comma.
        JFreeChart chart = PaginaPrueba.iniciar(new Barras(), "series", "A:x*1,5!y*2|B:x*3",
                "titulo", "Ventas", "tituloX", "Tienda", "tituloY", "Euros");
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        CategoryDataset datos = plot.getDataset();
        assertEquals("Ventas", chart.getTitle().getText());
        assertEquals("Tienda", plot.getDomainAxis().getLabel());
        assertEquals("Euros", plot.getRangeAxis().getLabel());
        // The item name is the row key and the group is the column key, so "x*1,5" in group A
        // reads as 1.5.
        assertEquals(1.5, datos.getValue("x", "A").doubleValue(), 0);
        assertEquals(2.0, datos.getValue("y", "A").doubleValue(), 0);
        assertEquals(3.0, datos.getValue("x", "B").doubleValue(), 0);
        assertEquals(null, datos.getValue("y", "B"));
    }

    @Test(expected = NoSuchElementException.class)
    public void unGrupoSinDosPuntosFalla() {
        // "B" has no colon, and the test expects init to throw NoSuchElementException.
        PaginaPrueba.iniciar(new Barras(), "series", "A:x*1|B");
    }
}
